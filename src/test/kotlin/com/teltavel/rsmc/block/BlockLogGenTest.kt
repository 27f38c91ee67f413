/*
 * Checks chopping on a log_gen tree in a live world. Three log_gen blocks form a chain: the base,
 * the block above it, and one to the side of that block. Each chop at the base removes the
 * furthest connected log instead of the one hit. Every chop adds three logs to the inventory, and
 * when the base is the last log left it turns into a sapling. A final loop chops a lone base log
 * until a bird nest drops.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import host.Game
import net.minecraft.block.Blocks
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BlockLogGenTest {

    @Test
    fun choppingTakesTheFurthestLogAndTheLastLeavesASapling() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val inv = PlayerInventoryManager(player)
        val wood = ItemLibrary.kit_wood_common
        val woodcutting = player.rsmc.skills.getSkill(Skills.WOODCUTTING)
        val base = BlockPos(0, 65, 0)
        world.func_175656_a(base.func_177977_b(), Blocks.field_196658_i.func_176223_P())
        world.func_175656_a(base, wood.log_gen.func_176223_P())
        world.func_175656_a(base.func_177984_a(), wood.log_gen.func_176223_P())
        // This log touches only the one above the base, so it is the end of the chain and goes
        // first.
        world.func_175656_a(base.func_177982_a(1, 1, 0), wood.log_gen.func_176223_P())

        // The chopped log stays; the furthest connected one goes
        assertTrue(Game.breakBlock(player, base))
        assertSame(wood.log_gen, world.func_180495_p(base).func_177230_c())
        assertSame(wood.log_gen, world.func_180495_p(base.func_177984_a()).func_177230_c())
        assertSame(Blocks.field_150350_a, world.func_180495_p(base.func_177982_a(1, 1, 0)).func_177230_c())
        assertEquals(3, inv.getCount(wood.log.stack(1)))
        assertTrue(woodcutting.totalExperience > 0)

        assertTrue(Game.breakBlock(player, base))
        assertTrue(Game.breakBlock(player, base))
        assertSame(wood.sapling, world.func_180495_p(base).func_177230_c())
        // Three chops at three logs each give 3 + 3 + 3 = 9. The second chop takes the log above
        // the base, and the third leaves the sapling.
        assertEquals(9, inv.getCount(wood.log.stack(1)))

        // A bird nest drops by chance (1 in 20)
        var n = 0
        while (!inv.hasItem(ItemLibrary.item_seed_nest.stack(1)) && n++ < 500) {
            // The base is the only log here, so every chop turns it into a sapling and it must be
            // reset before the next try. The result of breakBlock is not checked in this loop, and
            // n++ caps it at 500 chops.
            world.func_175656_a(base, wood.log_gen.func_176223_P())
            Game.breakBlock(player, base)
        }
        assertTrue(inv.hasItem(ItemLibrary.item_seed_nest.stack(1)))
    }
}
