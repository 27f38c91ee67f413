/*
 * Armor item that is equippable and decoratable, and whose equip check adds requirement checks
 * from equipment details.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquippableItem
import com.teltavel.rsmc.skill.combat.equipmentDetails
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class ItemArmor(
        properties: Properties,
        override val equipmentSlot: EquipmentSlot,
        private val baseItem: Item,
        override val equipmentRenderer: EquipmentRenderer
) : Item(properties), EquippableItem, DecoratableItem {
    override fun getBaseItem(stack: ItemStack): Item = baseItem

    /**
     * Reports the parent of the custom EquipmentSlot, not the slot itself.
     */
    override fun getEquipmentSlot(stack: ItemStack?) = equipmentSlot.parent

    /**
     * The superclass check runs first and can veto. Non-living entities skip the requirement
     * check. A stack with no equipment details or no requirements is allowed.
     */
    override fun canEquip(stack: ItemStack, armorType: EquipmentSlotType, entity: Entity): Boolean {
        if(!super.canEquip(stack, armorType, entity)) return false
        if(entity !is LivingEntity) return true

        return stack.equipmentDetails?.getEquipRequirements(stack)?.canAccess(entity) ?: true
    }
}
