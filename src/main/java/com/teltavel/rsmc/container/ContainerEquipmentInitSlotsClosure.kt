/*
 * Function object that adds a slot to the given ContainerEquipment through addSlot and returns
 * what addSlot returns.
 */
package com.teltavel.rsmc.container

import net.minecraft.inventory.container.Slot

internal class ContainerEquipmentInitSlotsClosure(private val container: ContainerEquipment) : (Slot) -> Slot {
    override fun invoke(slot: Slot): Slot = container.addSlot(slot)
}
