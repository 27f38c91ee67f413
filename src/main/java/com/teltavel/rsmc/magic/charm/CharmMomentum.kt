/*
 * Speeds up block breaking in proportion to charm power, while charges are spent only when a block
 * is actually broken, at 2 per block, not on each speed calculation.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed
import net.minecraftforge.event.world.BlockEvent.BreakEvent

object CharmMomentum: CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm.set(BreakSpeed::class, ::onEfficiency)
        charm.set(BreakEvent::class, ::onBlockBreak)
    }

    private fun onEfficiency(entity: LivingEntity, power: Double, source: ItemStack, event: BreakSpeed) {
        // Power 1 gives a 1.5x multiplier and power 2 doubles the speed.
        event.newSpeed *= 1f + (power.toFloat() / 2f)
    }

    private fun onBlockBreak(entity: LivingEntity, power: Double, source: ItemStack, event: BreakEvent) {
        ItemJewelry.useCharges(source, 2, entity)
    }
}
