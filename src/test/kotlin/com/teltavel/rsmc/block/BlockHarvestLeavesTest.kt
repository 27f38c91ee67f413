/*
 * Checks fruit picking on fruit-tree leaves in a live world. A row of four blocks is laid along x,
 * with a log in the second place. A right-click on the nearest leaf must turn only the furthest
 * leaf into the picked plant and add one harvest item to the inventory. The picked leaf is then
 * broken again and again until both a seed and a bird nest have dropped.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import host.Game
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BlockHarvestLeavesTest {

    @Test
    fun pickingTakesFruitFromTheFurthestLeafAndBreakingGivesSeedsAndNestsByChance() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val inv = PlayerInventoryManager(player)
        val kit = ItemLibrary.kit_apple
        // Farming is set to the kit's own level so the player meets the picking requirement
        // exactly.
        player.rsmc.skills.getSkill(Skills.FARMING).setCurrentLevel(kit.level)
        // leaf - log - leaf - leaf: the walk passes through the log
        val near = BlockPos(0, 70, 0)
        world.func_175656_a(near, kit.leaves.func_176223_P())
        world.func_175656_a(near.func_177982_a(1, 0, 0), ItemLibrary.kit_wood_common.log.func_176223_P())
        world.func_175656_a(near.func_177982_a(2, 0, 0), kit.leaves.func_176223_P())
        val far = near.func_177982_a(3, 0, 0)
        world.func_175656_a(far, kit.leaves.func_176223_P())

        Game.rightClickBlock(player, Hand.MAIN_HAND, near, Direction.UP)
        assertSame(kit.leaves, world.func_180495_p(near).func_177230_c())
        assertSame(kit.leaves, world.func_180495_p(near.func_177982_a(2, 0, 0)).func_177230_c())
        assertSame(kit.plants.picked, world.func_180495_p(far).func_177230_c())
        assertTrue(inv.hasItem(kit.harvest.stack(1)))

        // Breaking picked leaves gives a seed (1 in 15) and a bird nest (1 in 20) by chance
        var n = 0
        // The && short-circuits, so n only counts while a drop is still missing, and n++ compares
        // the old value, which caps the loop at 500 breaks. With a 1 in 20 nest chance, missing
        // the nest on all 500 breaks has a chance of about (19/20)^500 ≈ 7e-12.
        while ((!inv.hasItem(kit.seed.stack(1)) || !inv.hasItem(ItemLibrary.item_seed_nest.stack(1))) && n++ < 500) {
            // Each break removes the picked leaf, so it is put back before every try.
            world.func_175656_a(far, kit.plants.picked.func_176223_P())
            assertTrue(Game.breakBlock(player, far))
        }
        assertTrue(inv.hasItem(kit.seed.stack(1)) && inv.hasItem(ItemLibrary.item_seed_nest.stack(1)))
    }
}
