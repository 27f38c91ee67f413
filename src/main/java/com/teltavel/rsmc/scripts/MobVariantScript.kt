/*
 * Base for scripts that customise a mob variant through hooks, each called with the variant as
 * self, the world wrapper and the event that triggered it. Combat hooks come in pairs (attack and
 * attacked, damage and damaged, kill and killed) and also get the other entity; block and HUD
 * hooks get only self. Every hook returns Unit, so an override can only act through the event or
 * wrappers it is given. Defaults do nothing, selectSpell gives null and usesMagic is false, so a
 * subclass overrides only what it needs.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import java.util.Random
import net.minecraftforge.client.event.RenderGameOverlayEvent.Pre
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteractSpecific
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock
import net.minecraftforge.event.world.BlockEvent.BreakEvent
import net.minecraftforge.event.world.BlockEvent.EntityPlaceEvent

open class MobVariantScript(id: String) : BaseScript(id) {

    /**
     * Declared as an open val so a subclass can override it with a constant or a computed getter;
     * false unless overridden.
     */
    @Suppress("UNUSED")
    open val usesMagic: Boolean = false

    /**
     * Shares HitChanceEvent with onAttacked; the two take identical parameters, so only which
     * method is called tells self's role apart.
     */
    @Suppress("UNUSED")
    open fun onAttack(
        self: EntityWrapper,
        other: EntityWrapper,
        world: WorldWrapper,
        event: HitChanceEvent
    ) {
    }


    @Suppress("UNUSED")
    open fun onAttacked(
        self: EntityWrapper,
        other: EntityWrapper,
        world: WorldWrapper,
        event: HitChanceEvent
    ) {
    }

    /**
     * Shares CombatDamageEvent with onDamaged, with the same parameter list.
     */
    @Suppress("UNUSED")
    open fun onDamage(
        self: EntityWrapper,
        other: EntityWrapper,
        world: WorldWrapper,
        event: CombatDamageEvent
    ) {
    }

    @Suppress("UNUSED")
    open fun onDamaged(
        self: EntityWrapper,
        other: EntityWrapper,
        world: WorldWrapper,
        event: CombatDamageEvent
    ) {
    }

    /**
     * Shares Forge's LivingDeathEvent with onKilled, with the same parameter list.
     */
    @Suppress("UNUSED")
    open fun onKill(
        self: EntityWrapper,
        other: EntityWrapper,
        world: WorldWrapper,
        event: LivingDeathEvent
    ) {
    }

    @Suppress("UNUSED")
    open fun onKilled(
        self: EntityWrapper,
        other: EntityWrapper,
        world: WorldWrapper,
        event: LivingDeathEvent
    ) {
    }

    /**
     * Returns a spell identifier string or null, null when not overridden; the given Random lets
     * an override choose among several spells.
     */
    @Suppress("UNUSED")
    open fun selectSpell(
        self: EntityWrapper,
        other: EntityWrapper,
        world: WorldWrapper,
        random: Random
    ): String? = null

    /**
     * Unlike the combat hooks, takes no other entity, only self, the world and the update event.
     */
    @Suppress("UNUSED")
    open fun onUpdate(
        self: EntityWrapper,
        world: WorldWrapper,
        event: LivingUpdateEvent
    ) {
    }

    /**
     * Block hooks take self but no other entity; each gets the Forge event for its action.
     */
    @Suppress("UNUSED")
    open fun onRightClickBlock(
        self: EntityWrapper,
        world: WorldWrapper,
        event: RightClickBlock
    ) {
    }

    @Suppress("UNUSED")
    open fun onBreakBlock(
        self: EntityWrapper,
        world: WorldWrapper,
        event: BreakEvent
    ) {
    }

    @Suppress("UNUSED")
    open fun onPlaceBlock(
        self: EntityWrapper,
        world: WorldWrapper,
        event: EntityPlaceEvent
    ) {
    }

    /**
     * Interaction hooks take both entities; this one gets EntityInteract, the next the
     * EntityInteractSpecific variant.
     */
    @Suppress("UNUSED")
    open fun onEntityInteract(
        self: EntityWrapper,
        other: EntityWrapper,
        world: WorldWrapper,
        event: EntityInteract
    ) {
    }

    @Suppress("UNUSED")
    open fun onEntityInteractSpecific(
        self: EntityWrapper,
        other: EntityWrapper,
        world: WorldWrapper,
        event: EntityInteractSpecific
    ) {
    }

    /**
     * Pre is Forge's client-side RenderGameOverlayEvent.Pre, imported under its short name.
     */
    @Suppress("UNUSED")
    open fun onRenderHud(
        self: EntityWrapper,
        world: WorldWrapper,
        event: Pre
    ) {
    }

    /**
     * Does nothing unless overridden.
     */
    @Suppress("UNUSED")
    open fun cleanup() {
    }
}
