/*
 * Defines the player equipment slots, each with an index, an empty-slot texture, a stack limit, an
 * optional vanilla slot, a test for which stacks it accepts and an optional hook on the player
 * model. CAPE to AMMO have no vanilla counterpart. FEET to OFFHAND map to an EquipmentSlotType.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.item.equipment.EquippableItem
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack

/**
 * Indexes are 0 to 4 for mod-only slots and 36 to 40 for vanilla-backed slots; MAINHAND alone uses
 * -1.
 */
enum class EquipmentSlot(
        val index: Int,
        // Texture is used when showing an empty slot
        val texture: String?,
        // The amount of items that can be in this slot
        val maxCount: Int,
        // The vanilla equipment slot this slot corresponds to, if any
        val parent: EquipmentSlotType?,
        // Whether an item can go into this item slot
        val isValid: (ItemStack) -> Boolean,
        // Shows this slot's parts on the player model
        val showModel: ((BipedModel<*>) -> Unit)? = null) {
    CAPE(
            0,
            "rsmc:item/item_empty_armor_slot_cape",
            1,
            null,
            EquipmentSlotClosure,
    ),
    /**
     * A stack fits only when its func_77973_b item is an EquippableItem whose equipmentSlot is
     * GLOVES. NECK and HAND repeat this check with their own slot.
     */
    GLOVES(
            1,
            "rsmc:item/item_empty_armor_slot_gloves",
            1,
            null,
            { it.func_77973_b() is EquippableItem && (it.func_77973_b() as EquippableItem).equipmentSlot == EquipmentSlot.GLOVES },
            EquipmentSlotClosure3
    ),
    NECK(
            2,
            "rsmc:item/item_empty_armor_slot_neck",
            1,
            null,
            { it.func_77973_b() is EquippableItem && (it.func_77973_b() as EquippableItem).equipmentSlot == EquipmentSlot.NECK },
            EquipmentSlotClosure5
    ),
    HAND(
            3,
            "rsmc:item/item_empty_armor_slot_hand",
            1,
            null,
            { it.func_77973_b() is EquippableItem && (it.func_77973_b() as EquippableItem).equipmentSlot == EquipmentSlot.HAND },
            EquipmentSlotClosure7
    ),
    /**
     * AMMO, OFFHAND and MAINHAND allow up to 64 items, while every other slot takes one.
     */
    AMMO(
            4,
            "rsmc:item/item_empty_armor_slot_ammo",
            64,
            null,
            EquipmentSlotClosure8,
    ),
    /**
     * The armour slots use vanilla empty-slot textures, which lack the rsmc: prefix.
     */
    FEET(
            36,
            "item/empty_armor_slot_boots",
            1,
            EquipmentSlotType.FEET,
            EquipmentSlotClosure9,
            EquipmentSlotClosure10
    ),
    LEGS(
            37,
            "item/empty_armor_slot_leggings",
            1,
            EquipmentSlotType.LEGS,
            EquipmentSlotClosure11,
            EquipmentSlotClosure12
    ),
    CHEST(
            38,
            "item/empty_armor_slot_chestplate",
            1,
            EquipmentSlotType.CHEST,
            EquipmentSlotClosure13,
            EquipmentSlotClosure14
    ),
    HEAD(
            39,
            "item/empty_armor_slot_helmet",
            1,
            EquipmentSlotType.HEAD,
            EquipmentSlotClosure15,
            EquipmentSlotClosure16
    ),
    OFFHAND(
            40,
            "item/empty_armor_slot_shield",
            64,
            EquipmentSlotType.OFFHAND,
            EquipmentSlotClosure17,
    ),
    /**
     * MAINHAND has no texture and no model hook, and its test accepts every stack.
     */
    MAINHAND(-1, null, 64, EquipmentSlotType.MAINHAND, { true });
}
