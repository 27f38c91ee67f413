/*
 * Routes living, harvest, break and place events to the charms in an entity's neck and hand slots
 * once Charm.capture accepts the event. Each listener chooses which entities' charms see the
 * event, and passEvent runs the neck charm before the hand charm, stopping as soon as either one
 * cancels the event.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.item.getCharm
import com.teltavel.rsmc.magic.charm.Charm
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.EventPriority
import net.minecraftforge.eventbus.api.SubscribeEvent

object CharmHandler {

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun onEvent(event: LivingEvent) {
        // Combat events reach both attacker and target, a death reaches the victim first and then
        // the killer, and drops reach only the killer; the ?: return leaves the listener when the
        // true source is not a living entity.
        if (!Charm.capture(event)) return
        if (event is HitChanceEvent) {
            passEvent(event, event.attacker)
            passEvent(event, event.entityLiving)
        } else if (event is CombatDamageEvent) {
            passEvent(event, event.attacker)
            passEvent(event, event.entityLiving)
        } else if (event is LivingDeathEvent) {
            passEvent(event, event.entityLiving)
            passEvent(event, event.source.trueSource as? LivingEntity ?: return)
        } else if (event is LivingDropsEvent) {
            passEvent(event, event.source.trueSource as? LivingEntity ?: return)
        } else {
            passEvent(event, event.entityLiving)
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun autoInjectHarvest(event: AutoInjectHarvest) {
        if (!Charm.capture(event)) return
        passEvent(event, event.player)
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun breakBlock(event: BlockEvent.BreakEvent) {
        if (!Charm.capture(event)) return
        passEvent(event, event.player)
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    fun placeBlock(event: BlockEvent.EntityPlaceEvent) {
        if (!Charm.capture(event)) return
        (event.entity as? LivingEntity)?.let {
            passEvent(event, it)
        }
    }

    private fun passEvent(event: Event, entity: LivingEntity) {
        if (event.isCanceled) {
            return
        }
        // Both charms are read before either one runs, so a neck charm that changes the hand slot
        // does not change which hand charm runs.
        val inventory = entity.rsmc.equipment.inventory
        val neckItem = inventory.neck
        val handItem = inventory.hand
        val neckCharm = neckItem.getCharm()
        val handCharm = handItem.getCharm()
        if (neckCharm != null) {
            passCharm(entity, neckItem, neckCharm, event)
        }
        // A neck charm that cancels the event keeps the hand charm from seeing it.
        if (event.isCanceled) {
            return
        }
        if (handCharm != null && handCharm != neckCharm) { // don't run twice if employed in both slots
            passCharm(entity, handItem, handCharm, event)
        }
    }

    private fun passCharm(entity: LivingEntity, item: ItemStack, charm: Charm, event: Event) {
        if (!item.isEmpty) { // should never be the case but safety
            charm.onEvent(entity, item, event)
        }
    }
}
