/*
 * Registers a charm behaviour for drop grooming that may remove every drop whose provider is
 * NothingDropProvider. If anything was removed, it messages the entity and spends 20 charges from
 * the source item.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.droptable.NothingDropProvider
import com.teltavel.rsmc.event.GroomDropsEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent

object CharmWealth : CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm.set(GroomDropsEvent::class, this::onGroomDrops)
    }

    private fun onGroomDrops(entity: LivingEntity, power: Double, source: ItemStack, event: GroomDropsEvent) {
        // nextDouble is in [0,1), so power is the chance to act: power 0.25 acts about a quarter
        // of the time, and power 1 or more always acts.
        if (entity.func_70681_au().nextDouble() > 1 * power) {
            return
        }

        val groomed = event.drops.removeAll { it.theObject == NothingDropProvider }
        // Charges are spent only when at least one entry was actually removed.
        if (!groomed) {
            return
        }

        entity.func_145747_a(TranslationTextComponent("info.charm.wealth_drops"))
        ItemJewelry.useCharges(source, 20, entity)
    }
}
