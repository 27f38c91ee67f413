package com.teltavel.rsmc.item

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ItemArmorTest {
    @Test
    fun `rune armour is refused at Defence 1, bronze is worn, and a trim colour stays on the stack`() {
        val player = Fixture.start()
        ItemLibrary.postInit()

        val rune = ItemStack(ItemLibrary.kit_rune.chestplate)
        assertFalse(rune.func_77973_b().canEquip(rune, EquipmentSlotType.CHEST, player))

        val bronze = ItemStack(ItemLibrary.kit_bronze.chestplate)
        assertTrue(bronze.func_77973_b().canEquip(bronze, EquipmentSlotType.CHEST, player))

        setTrimColor(bronze, 0x123456)
        assertEquals(0x123456, bronze.copy().getTrimColor())
    }
}
