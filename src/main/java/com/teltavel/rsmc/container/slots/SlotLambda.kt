package com.teltavel.rsmc.container.slots

import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/**
 * A slot with a background [texture] that takes only the stacks [isValid] accepts
 */
class SlotLambda(inventoryIn: IInventory, index: Int, xPosition: Int, yPosition: Int,
                 private val texture: String?,
                 private val isValid: (ItemStack) -> Boolean) : Slot(inventoryIn, index, xPosition, yPosition) {
    override fun func_178171_c(): String? = texture
    /**
     * Only this check is overridden; the slot's other limits stay as inherited.
     */
    override fun func_75214_a(stack: ItemStack) = isValid(stack)
}
