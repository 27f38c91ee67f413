/*
 * Checks several things about the item kits. Kits register under rsmc names, and blocks get a
 * block item except where none is made. After startup the rune sword carries an attack 56
 * requirement and the melee type. Special attacks and Barrows passives sit on the items where
 * combat reads them.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import com.teltavel.rsmc.skill.combat.equipment.passive.barrows.WretchedStrength
import com.teltavel.rsmc.skill.combat.equipment.special.PunctureSpecialAttack
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.combat.specialAttack
import net.minecraft.item.BlockItem
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ItemLibraryTest {
    private fun rsmc(name: String) = ResourceLocation("rsmc", name)

    @Test
    fun `kits are registered, grouped blocks get a block item, postInit equips the kit items`() {
        Fixture.start()

        assertSame(ItemLibrary.kit_bronze.bar, ForgeRegistries.ITEMS.getValue(rsmc("item_bar_bronze")))
        assertSame(ItemLibrary.kit_wood_common.log, ForgeRegistries.BLOCKS.getValue(rsmc("block_log_common")))
        // The log's block item points back at the very same block object.
        assertSame(ItemLibrary.kit_wood_common.log, (ForgeRegistries.ITEMS.getValue(rsmc("block_log_common")) as BlockItem).func_179223_d())
        assertTrue(ForgeRegistries.BLOCKS.containsKey(rsmc("block_fire_common")))
        // The fire block is registered with no item, unlike the log.
        assertFalse(ForgeRegistries.ITEMS.containsKey(rsmc("block_fire_common")))

        val sword = ItemStack(ItemLibrary.kit_rune.sword)
        assertEquals(56, sword.equipmentDetails!!.getEquipRequirements(sword).getRequirement(Skills.ATTACK)!!.level)
        assertSame(CombatTypes.melee, ItemLibrary.kit_rune.sword.combatType)
        // The attack skill guide has an entry at the sword's level, so kit equipment feeds the
        // guide as well.
        assertTrue(Skills.ATTACK.skillGuide.getAllGuides().any { it.level == 56 })
    }

    @Test
    fun `special attacks and Barrows effects are on their items, where combat looks for them`() {
        val player = Fixture.start()

        assertSame(PunctureSpecialAttack, ItemLibrary.kit_dragon.dagger.stack.specialAttack)
        player.func_184611_a(Hand.MAIN_HAND, ItemLibrary.kit_dharok.weapon.stack)
        val effects = ArrayList<PassiveEffect>()
        // triggerPassive runs the lambda with each passive effect as its receiver; collecting them
        // shows the held kit_dharok weapon yields WretchedStrength and nothing else.
        player.rsmc.equipment.triggerPassive(player) { effects += this }
        assertEquals(listOf(WretchedStrength), effects)
    }
}
