/*
 * Checks the mod armour's canEquip rules by slot and Defence level, and the Prayer bonus that a
 * worn skill cape adds only when trimmed.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ItemArmorTest {
    @Test
    fun `rune armour is worn only from its Defence level, and a worn skill cape's trim counts`() {
        val player = Fixture.start()

        val rune = ItemStack(ItemLibrary.kit_rune.chestplate)
        val bronze = ItemStack(ItemLibrary.kit_bronze.chestplate)
        // Rune is refused at the starting Defence level. Bronze is allowed in CHEST but not in
        // HEAD, so the slot is checked as well as the level.
        assertFalse(rune.func_77973_b().canEquip(rune, EquipmentSlotType.CHEST, player))
        assertTrue(bronze.func_77973_b().canEquip(bronze, EquipmentSlotType.CHEST, player))
        assertFalse(bronze.func_77973_b().canEquip(bronze, EquipmentSlotType.HEAD, player))
        // Defence 56 makes the rune chestplate allowed.
        player.rsmc.skills.getSkill(Skills.DEFENCE).setCurrentLevel(56)
        assertTrue(rune.func_77973_b().canEquip(rune, EquipmentSlotType.CHEST, player))

        // a skill cape counts once its skill is at 100; trimmed, it adds Prayer
        player.rsmc.skills.getSkill(Skills.COOKING).setCurrentLevel(100)
        val equipment = player.rsmc.equipment
        equipment.inventory.cape = ItemStack(ItemLibrary.getSkillCape(Skills.COOKING))
        // Untrimmed, the cape adds no Prayer.
        assertEquals(0, equipment.getTotalWorn(player, Skills.PRAYER))
        // The trim colour is read back unchanged, as 0x123456.
        setTrimColor(equipment.inventory.cape, 0x123456)
        assertEquals(0x123456, equipment.inventory.cape.getTrimColor())
        // Trimmed, the cape adds 4 Prayer.
        assertEquals(4, equipment.getTotalWorn(player, Skills.PRAYER))
    }
}
