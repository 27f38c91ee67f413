package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.combat.weaponDetails
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand

/** A melee weapon (or shield): held in the hand its weapon details prefer. */
open class ItemMeleeWeapon(properties: Properties) : Item(properties) {
    /**
     * No weapon details gives null, leaving the slot to the default choice for the item.
     */
    override fun getEquipmentSlot(stack: ItemStack): EquipmentSlotType? = when (stack.weaponDetails?.preferredHand) {
        Hand.MAIN_HAND -> EquipmentSlotType.MAINHAND
        Hand.OFF_HAND -> EquipmentSlotType.OFFHAND
        null -> null
    }
}
