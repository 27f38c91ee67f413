/*
 * Forwards combat, death, update, block and interaction events to the MobVariant stored in an
 * entity's rsmc data, so scripted variants can react to them. Handlers that concern one entity
 * read that entity's variant, do nothing if it is null, and otherwise pass a wrapped entity, a
 * WorldWrapper and the raw event to the matching hook. Hit-chance, damage and death events involve
 * two entities and go through mobVariantEvent. That method calls the attacker's hook and then the
 * target's hook, each handed the same event object.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.Hand
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteractSpecific
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock
import net.minecraftforge.event.world.BlockEvent.BreakEvent
import net.minecraftforge.event.world.BlockEvent.EntityPlaceEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

@Suppress("UNUSED")
object MobVariantEventHandler {
    @SubscribeEvent
    fun onHitChance(event: HitChanceEvent) {
        val attacker = event.attacker
        val target = event.entityLiving
        mobVariantAttack(attacker, target, event)
    }

    @SubscribeEvent
    fun onDamage(event: CombatDamageEvent) {
        val attacker = event.attacker
        val target = event.entityLiving
        mobVariantDamage(attacker, target, event)
    }

    @SubscribeEvent
    fun onDeath(event: LivingDeathEvent) {
        // Deaths whose func_76346_g() result is null or not a LivingEntity return early, so kill
        // hooks only run when the killer is a living entity.
        val attacker = event.source.func_76346_g() as? LivingEntity ?: return
        val target = event.entityLiving
        mobVariantKill(attacker, target, event)
    }

    /**
     * Raised for every living entity on each update, but wrappers are only built for entities that
     * have a variant; entities without one cost just the lookup.
     */
    @SubscribeEvent
    fun onUpdate(event: LivingUpdateEvent) {
        val entity = event.entityLiving
        val variant = entity.rsmc.variant

        if (variant != null) {
            val entityWrapped = entity.getWrapped()
            val world = entity.field_70170_p
            variant.onUpdate(entityWrapped, WorldWrapper(world), event)
        }
    }

    @SubscribeEvent
    fun onRightClickBlock(event: RightClickBlock) {
        // Forge raises RightClickBlock once per hand, so skipping the off hand keeps the hook to
        // one call per click.
        if (event.hand != Hand.MAIN_HAND) return
        val entity = event.player
        val variant = entity.rsmc.variant

        if (variant != null) {
            val entityWrapped = entity.getWrapped()
            val world = entity.field_70170_p
            variant.onRightClickBlock(entityWrapped, WorldWrapper(world), event)
        }
    }

    @SubscribeEvent
    fun onBreakBlock(event: BreakEvent) {
        val entity = event.player
        // Players for whom func_184812_l_() is true never reach their variant's block-break hook.
        if (entity.func_184812_l_()) return
        val variant = entity.rsmc.variant

        if (variant != null) {
            val entityWrapped = entity.getWrapped()
            val world = entity.field_70170_p
            variant.onBreakBlock(entityWrapped, WorldWrapper(world), event)
        }
    }

    @SubscribeEvent
    fun onBlockPlace(event: EntityPlaceEvent) {
        // The placing entity may be null or not living; both cases return early because only a
        // LivingEntity's rsmc variant is read.
        val entity = event.entity as? LivingEntity ?: return

        // A non-player living entity skips the func_184812_l_ check entirely and always proceeds
        // to its variant lookup.
        val player = entity as? PlayerEntity
        if (player != null && player.func_184812_l_()) return

        val variant = entity.rsmc.variant

        if (variant != null) {
            val entityWrapped = entity.getWrapped()
            val world = entity.field_70170_p
            variant.onPlaceBlock(entityWrapped, WorldWrapper(world), event)
        }
    }

    @SubscribeEvent
    fun onEntityInteract(event: EntityInteract) {
        val entity = event.player
        if (entity.func_184812_l_()) return

        val other = event.target
        val variant = entity.rsmc.variant
        if (variant != null) {
            val entityWrapped = entity.getWrapped()
            val otherWrapped = other.getWrapped()
            // The world here comes from the event, whereas most other handlers use the entity's
            // field_70170_p.
            val world = event.world
            variant.onEntityInteract(entityWrapped, otherWrapped, WorldWrapper(world), event)
        }

    }

    @SubscribeEvent
    fun onEntityInteractSpecific(event: EntityInteractSpecific) {
        val entity = event.player
        if (entity.func_184812_l_()) return

        val other = event.target
        val variant = entity.rsmc.variant

        if (variant != null) {
            val entityWrapped = entity.getWrapped()
            val otherWrapped = other.getWrapped()
            // No hand filter is applied here, unlike onRightClickBlock, so the hook can run once
            // for each hand Forge fires the event for.
            variant.onEntityInteractSpecific(entityWrapped, otherWrapped, WorldWrapper(event.world), event)
        }
    }

    /**
     * Maps the hit-chance event onto the variant hooks: onAttack for the attacker's variant and
     * onAttacked for the target's.
     */
    private fun mobVariantAttack(
        attacker: LivingEntity,
        target: LivingEntity,
        event: HitChanceEvent,
    ) {
        mobVariantEvent(
            attacker,
            target,
            event,
            { entity, other, world, ev ->
                onAttack(entity, other, world, ev)
            },
        ) { entity, other, world, ev ->
            onAttacked(entity, other, world, ev)
        }
    }

    /**
     * Same pattern for damage: the attacker's variant gets onDamage and the target's variant gets
     * onDamaged.
     */
    private fun mobVariantDamage(
        attacker: LivingEntity,
        target: LivingEntity,
        event: CombatDamageEvent,
    ) {
        mobVariantEvent(
            attacker,
            target,
            event,
            { entity, other, world, ev ->
                onDamage(entity, other, world, ev)
            },
        ) { entity, other, world, ev ->
            onDamaged(entity, other, world, ev)
        }
    }

    /**
     * Same pattern for deaths: the killer's variant gets onKill and the dying entity's variant
     * gets onKilled.
     */
    private fun mobVariantKill(
        attacker: LivingEntity,
        target: LivingEntity,
        event: LivingDeathEvent,
    ) {
        mobVariantEvent(
            attacker,
            target,
            event,
            { entity, other, world, ev ->
                onKill(entity, other, world, ev)
            },
        ) { entity, other, world, ev ->
            onKilled(entity, other, world, ev)
        }
    }

    /**
     * Runs [onAttacker] on the attacker's variant and [onTarget] on the target's variant, each with itself first.
     */
    private inline fun <T> mobVariantEvent(
        attacker: LivingEntity,
        target: LivingEntity,
        event: T,
        onAttacker: MobVariant.(
            EntityWrapper,
            EntityWrapper,
            WorldWrapper,
            T,
        ) -> Unit,
        onTarget: MobVariant.(
            EntityWrapper,
            EntityWrapper,
            WorldWrapper,
            T,
        ) -> Unit,
    ) {
        val attackerWrapped = attacker.getWrapped()
        val victimWrapped = target.getWrapped()
        // Both hooks receive the attacker's world, even when it differs from the target's.
        val world = WorldWrapper(attacker.field_70170_p)

        // The attacker's hook runs first, so any change it makes to the event is already visible
        // to the target's hook. If only the target has a variant, then only onTarget runs.
        attacker.rsmc.variant?.onAttacker(attackerWrapped, victimWrapped, world, event)
        target.rsmc.variant?.onTarget(victimWrapped, attackerWrapped, world, event)
    }
}
