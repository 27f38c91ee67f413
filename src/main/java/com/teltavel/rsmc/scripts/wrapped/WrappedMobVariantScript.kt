/*
 * Adapts a loaded script to the MobVariantScript hooks by forwarding each hook to the script
 * function of the same name. Every override packs its inputs into a map keyed by name, passes that
 * map through getArgs and calls script.invoke. The two-entity combat and interaction hooks share
 * doCall, while the single-entity hooks build their own maps. Only selectSpell reads what the
 * script returns, converting it with getPolyString; every other hook discards the return value.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.MobVariantScript
import com.teltavel.rsmc.scripts.getPolyString
import java.util.Random
import net.minecraftforge.client.event.RenderGameOverlayEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteractSpecific
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock
import net.minecraftforge.event.world.BlockEvent.BreakEvent
import net.minecraftforge.event.world.BlockEvent.EntityPlaceEvent

/**
 * The id goes to the base class, and the private script is the only target of every call below.
 */
class WrappedMobVariantScript(private val script: InvocableScript, id: String) : MobVariantScript(id) {
    /**
     * This is computed once when the wrapper is built, so a later change to whether the script
     * contains selectSpell is not reflected here.
     */
    override val usesMagic = script.contains("selectSpell")

    /**
     * Delegates straight to the script's own cleanup, because the wrapper keeps no state of its
     * own to release.
     */
    override fun cleanup() = script.cleanup()

    /**
     * All eight two-entity hooks go through doCall with their own function name, so the script
     * sees the same keys (self, other, world and event) whichever hook fired.
     */
    override fun onAttack(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: HitChanceEvent) =
        doCall("onAttack", self, other, world, event)

    override fun onAttacked(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: HitChanceEvent) =
        doCall("onAttacked", self, other, world, event)

    override fun onDamage(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: CombatDamageEvent) =
        doCall("onDamage", self, other, world, event)

    override fun onDamaged(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: CombatDamageEvent) =
        doCall("onDamaged", self, other, world, event)

    override fun onKill(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: LivingDeathEvent) =
        doCall("onKill", self, other, world, event)

    override fun onKilled(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: LivingDeathEvent) =
        doCall("onKilled", self, other, world, event)

    override fun onEntityInteract(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: EntityInteract) =
        doCall("onEntityInteract", self, other, world, event)

    override fun onEntityInteractSpecific(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: EntityInteractSpecific) =
        doCall("onEntityInteractSpecific", self, other, world, event)

    /**
     * Instead of an event, this passes the caller's Random under the key random, so the script's
     * choice draws on the caller's generator.
     */
    override fun selectSpell(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, random: Random): String? {
        val args = getArgs(mapOf(
            "self" to self,
            "other" to other,
            "world" to world,
            "random" to random
        ))
        // The nullable String from getPolyString is returned to the caller unchanged.
        return script.invoke("selectSpell", args).getPolyString()
    }

    /**
     * A tick update has no second entity, so this map has no other key and a script must not read
     * one here.
     */
    override fun onUpdate(self: EntityWrapper, world: WorldWrapper, event: LivingUpdateEvent) {
        val args = getArgs(mapOf(
            "self" to self,
            "world" to world,
            "event" to event
        ))
        script.invoke("onUpdate", args)
    }

    override fun onRightClickBlock(self: EntityWrapper, world: WorldWrapper, event: RightClickBlock) {
        // Block hooks pass the block position as three separate integers from event.pos under the
        // keys x, y and z, along with the full event, so scripts need not unpack the position
        // themselves.
        val args = getArgs(mapOf(
            "self" to self,
            "world" to world,
            "x" to event.pos.func_177958_n(),
            "y" to event.pos.func_177956_o(),
            "z" to event.pos.func_177952_p(),
            "event" to event
        ))
        script.invoke("onRightClickBlock", args)
    }

    override fun onBreakBlock(self: EntityWrapper, world: WorldWrapper, event: BreakEvent) {
        // The argument layout is the same as in onRightClickBlock, so a script can share one
        // coordinate handler between both hooks.
        val args = getArgs(mapOf(
            "self" to self,
            "world" to world,
            "x" to event.pos.func_177958_n(),
            "y" to event.pos.func_177956_o(),
            "z" to event.pos.func_177952_p(),
            "event" to event
        ))
        script.invoke("onBreakBlock", args)
    }

    override fun onPlaceBlock(self: EntityWrapper, world: WorldWrapper, event: EntityPlaceEvent) {
        // This uses the same x, y, z and event layout as the other two block hooks.
        val args = getArgs(mapOf(
            "self" to self,
            "world" to world,
            "x" to event.pos.func_177958_n(),
            "y" to event.pos.func_177956_o(),
            "z" to event.pos.func_177952_p(),
            "event" to event
        ))
        script.invoke("onPlaceBlock", args)
    }

    /**
     * Receives the Pre overlay event, so the script runs before that overlay element is drawn.
     */
    override fun onRenderHud(self: EntityWrapper, world: WorldWrapper, event: RenderGameOverlayEvent.Pre) {
        val args = getArgs(mapOf(
            "self" to self,
            "world" to world,
            "event" to event
        ))
        script.invoke("onRenderHud", args)
    }

    /**
     * The event parameter is typed Any because the callers pass four different event classes, and
     * the script receives it unchanged under the key event. Because the return value of invoke is
     * dropped, these hooks take effect only through what the script does to the objects it was
     * given.
     */
    private fun doCall(function: String, self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: Any) {
        val args = getArgs(mapOf(
            "self" to self,
            "other" to other,
            "world" to world,
            "event" to event
        ))
        script.invoke(function, args)
    }
}
