/*
 * Stores five stacks in a fixed array, reached both through the IInventory overrides and through
 * named properties that call func_70301_a and func_70299_a with an EquipmentSlot index.
 * Out-of-range indices never throw: reads fall back to field_190927_a and writes are dropped.
 * func_70296_d does nothing, and func_70300_a always returns true.
 */
package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.data.RSMCData
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/**
 * The RSMC equipment slots that are not vanilla ones: cape, gloves, neck, hand and ammo
 */
class InventoryEquipment(private val parent: RSMCData) : IInventory {
    /**
     * Any index outside 0..4 reads as field_190927_a and is never stored.
     */
    private val items = Array<ItemStack>(5) { ItemStack.field_190927_a }

    var cape: ItemStack
        get() = func_70301_a(EquipmentSlot.CAPE.index)
        set(value) = func_70299_a(EquipmentSlot.CAPE.index, value)

    var gloves: ItemStack
        get() = func_70301_a(EquipmentSlot.GLOVES.index)
        set(value) = func_70299_a(EquipmentSlot.GLOVES.index, value)

    var neck: ItemStack
        get() = func_70301_a(EquipmentSlot.NECK.index)
        set(value) = func_70299_a(EquipmentSlot.NECK.index, value)

    var hand: ItemStack
        get() = func_70301_a(EquipmentSlot.HAND.index)
        set(value) = func_70299_a(EquipmentSlot.HAND.index, value)

    var ammo: ItemStack
        get() = func_70301_a(EquipmentSlot.AMMO.index)
        set(value) = func_70299_a(EquipmentSlot.AMMO.index, value)

    override fun func_70302_i_(): Int = items.size

    override fun func_191420_l(): Boolean = items.all { it.func_190926_b() }

    override fun func_70301_a(index: Int): ItemStack = items.getOrElse(index) { ItemStack.field_190927_a }

    /**
     * Returns field_190927_a when count is zero or negative or func_190926_b holds; otherwise
     * calls func_77979_a(count) on the stored stack itself.
     */
    override fun func_70298_a(index: Int, count: Int): ItemStack {
        val stack = func_70301_a(index)
        if (stack.func_190926_b() || count <= 0) return ItemStack.field_190927_a
        return stack.func_77979_a(count)
    }

    /**
     * The stack is read before the slot is reset, so the old stack is what gets returned.
     */
    override fun func_70304_b(index: Int): ItemStack {
        val ret = func_70301_a(index)
        func_70299_a(index, ItemStack.field_190927_a)
        return ret
    }

    override fun func_70299_a(index: Int, stack: ItemStack) {
        if (index in items.indices) items[index] = stack
    }

    override fun func_70296_d() {}

    override fun func_70300_a(player: PlayerEntity): Boolean = true

    override fun func_174888_l() {
        items.fill(ItemStack.field_190927_a)
    }
}
