package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.EquipmentSlot

/**
 * Adds dynamically renderable armor layer support to items
 */
interface EquippableItem {
    /**
     * Equipment slot this item should be placed into
     */
    val equipmentSlot: EquipmentSlot

    /**
     * Implementation of the Equipment Rendering system
     */
    val equipmentRenderer: EquipmentRenderer
}
