/*
 * Checks two blocks that use heat. On a range, a raw food that only a fire can cook is refused
 * with PASS and stays in hand, while raw bird is cooked into the inventory for 62 Cooking XP. A
 * CookingRecipe built in the test then shows that a recipe with two inputs uses them only in whole
 * sets. An incense burner takes one clean herb from a held stack and is lit with flint and steel
 * for Firemaking XP. After maxBurnTime ticks it is out and empty.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.cooking.CookingRecipe
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import host.Game
import java.util.Random
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CookingRangeBurnerTest {
    @AfterEach
    fun stop() = Fixture.stop()

    @Test
    fun `a range cooks range food with Cooking XP and refuses fire-only food`() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val pos = BlockPos(0, 64, 0)
        world.func_175656_a(pos, ItemLibrary.block_range.func_176223_P())
        val cooking = player.rsmc.skills.getSkill(Skills.COOKING)
        // Cooking is set to 99 so a low level cannot be the reason the kebbit is refused.
        cooking.setCurrentLevel(99)
        val before = cooking.totalExperience

        player.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.item_raw_kebbit))
        // PASS leaves the click unhandled by the range, and the held kebbit stays untouched.
        assertEquals(net.minecraft.util.ActionResultType.PASS, Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP))
        assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).func_190916_E())

        player.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.item_raw_bird))
        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        assertTrue(player.func_184586_b(Hand.MAIN_HAND).func_190926_b())
        assertTrue(PlayerInventoryManager(player).hasItem(ItemStack(ItemLibrary.item_cooked_bird)))
        // The whole 62 XP comes from this one cooked bird, measured from the total taken after the
        // level was set.
        assertEquals(62.0, cooking.totalExperience - before, 1e-6)

        // A recipe of two inputs makes no more sets than the scarcer input holds
        world.func_72912_H().setGameTime(world.func_82737_E() + 100)
        // Each set takes one raw bird and one raw kebbit and gives one cooked kebbit, and the last
        // lambda accepts every time.
        val recipe = CookingRecipe(SkillRequirements(), 1, arrayOf(ItemStack(ItemLibrary.item_raw_bird), ItemStack(ItemLibrary.item_raw_kebbit)), arrayOf(ItemStack(ItemLibrary.item_cooked_kebbit))) { true }
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.item_raw_bird, 5))
        PlayerInventoryManager(player).addItem(ItemStack(ItemLibrary.item_raw_kebbit))
        // The seeded Random makes any roll inside useRecipe the same on every run.
        assertTrue(recipe.useRecipe(player, world.func_180495_p(pos), Random(1), player.func_184614_ca()))
        // The hand holds 5 birds but the inventory has only 1 kebbit, so one set is made: 5 − 1 =
        // 4 birds stay and 1 cooked kebbit appears.
        assertEquals(4, player.func_184614_ca().func_190916_E())
        assertEquals(1, PlayerInventoryManager(player).getCount(ItemStack(ItemLibrary.item_cooked_kebbit)))
    }

    @Test
    fun `an incense burner takes a herb, is lit with flint and steel and burns down`() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val pos = BlockPos(0, 64, 0)
        world.func_175656_a(pos, ItemLibrary.block_incense_burner.func_176223_P())
        // The burner's tile entity is read once, and the test then watches its herb and burning
        // state change.
        val burner = world.func_175625_s(pos) as TileEntityBurner
        val kit = ItemLibrary.kit_guam
        val firemaking = player.rsmc.skills.getSkill(Skills.FIREMAKING)
        firemaking.setCurrentLevel(kit.level)
        val before = firemaking.totalExperience

        player.func_184611_a(Hand.MAIN_HAND, ItemStack(kit.clean, 2))
        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        assertSame(kit, burner.herb)
        // Only one of the two herbs is loaded: 2 − 1 = 1 stays in hand.
        assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).func_190916_E())

        player.func_184611_a(Hand.MAIN_HAND, ItemStack(Items.field_151033_d))
        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        assertTrue(burner.isBurning)
        assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).func_77952_i())
        assertTrue(firemaking.totalExperience > before)

        // Exactly maxBurnTime ticks are enough to burn out, and burning out also clears the herb.
        repeat(burner.maxBurnTime) { Game.tick(world) }
        assertFalse(burner.isBurning)
        assertNull(burner.herb)
    }
}
