/*
 * Follows one fire from lighting to ashes. The held item fails to light an oak log below its
 * Firemaking level and lights it at that level, posting one MakeFireEvent and giving experience. A
 * later log from the hand extends the burn time, and a raw item cooked on the fire gives Cooking
 * experience. Once the burn time runs out, the block is air and ashes are in the inventory.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import host.Game
import java.util.function.Consumer
import net.minecraft.block.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BlockFireTest {

    @Test
    fun litLogBecomesAFireThatTakesLogsCooksAndLeavesAshes() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val inv = PlayerInventoryManager(player)
        val wood = ItemLibrary.kit_wood_oak
        val skills = player.rsmc.skills
        val lit = mutableListOf<MakeFireEvent>()
        // Collects each MakeFireEvent posted on the bus, so a count of one after both clicks shows
        // that the failed click posted none.
        MinecraftForge.EVENT_BUS.addListener(object : Consumer<MakeFireEvent> {
            override fun accept(e: MakeFireEvent) { lit += e }
        })
        val pos = BlockPos(0, 65, 0)
        world.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P())
        world.func_175656_a(pos, wood.log.func_176223_P())
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(Items.field_151033_d))

        // Below the Firemaking level the log is not lit
        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        assertSame(wood.log, world.func_180495_p(pos).func_177230_c())
        skills.getSkill(Skills.FIREMAKING).setCurrentLevel(wood.level)
        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        assertSame(wood.fire, world.func_180495_p(pos).func_177230_c())
        assertEquals(1, lit.size)
        assertTrue(skills.getSkill(Skills.FIREMAKING).totalExperience > 0)
        // Fetched once and read again for burn time below, so these steps rely on the same tile
        // entity staying at pos.
        val fire = world.func_175625_s(pos) as TileEntityFire

        // A log added once the fire has burnt a while extends it
        repeat(100) { Game.tick(world) }
        player.func_184611_a(Hand.MAIN_HAND, wood.log.stack(1))
        val before = fire.remainingBurnTime
        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        assertTrue(fire.remainingBurnTime > before)
        // The log is taken from the hand, which leaves it empty.
        assertTrue(player.func_184586_b(Hand.MAIN_HAND).func_190926_b())

        // Cooking on it: at a level far past the no-burn level nothing burns
        skills.getSkill(Skills.COOKING).setCurrentLevel(60)
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(Items.field_151082_bd))
        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        assertTrue(inv.hasItem(ItemStack(Items.field_151083_be)))
        assertTrue(skills.getSkill(Skills.COOKING).totalExperience > 0)

        // Burnt out, it leaves ashes with its owner
        repeat(fire.remainingBurnTime) { Game.tick(world) }
        assertTrue(world.func_180495_p(pos).func_196958_f())
        assertTrue(inv.hasItem(ItemStack(Items.field_196155_l)))
    }
}
