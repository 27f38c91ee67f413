/*
 * Drives a mob's combat by choosing among ranged, magic and melee strategies according to what it
 * holds and its variant; the ranged and magic strategies share one StrafeMovement. The strategy
 * array is built lazily once, so the equipment present at that moment fixes the priority order for
 * this goal instance. Every goal method first revalidates the target through getAttackTarget. Each
 * tick then offers movement, and after that attack, to the usable strategies in priority order,
 * and falls back to the first strategy when none accepts a step.
 */
package com.teltavel.rsmc.entity.ai

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.ai.strategy.CombatStrategy
import com.teltavel.rsmc.entity.ai.strategy.MagicStrategy
import com.teltavel.rsmc.entity.ai.strategy.MeleeStrategy
import com.teltavel.rsmc.entity.ai.strategy.RangedStrategy
import com.teltavel.rsmc.entity.ai.strategy.StrafeMovement
import com.teltavel.rsmc.item.RangedWeapon
import com.teltavel.rsmc.item.SpellCaster
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.MobEntity
import net.minecraft.entity.ai.goal.Goal
import net.minecraft.util.EntityPredicates
import java.util.EnumSet

class PriorityAttackGoal(private val entity: MobEntity, moveSpeed: Double, maxAttackDistance: Double) : Goal() {
    /**
     * Only the tick method reads this, so equipment is read on the first tick, not at
     * construction. It is never rebuilt, so later equipment changes do not reorder the strategies.
     */
    private val combatStrategies: Array<CombatStrategy> by lazy { getCombatStrategies(moveSpeed, maxAttackDistance) }

    init {
        // Claims the movement and look controls so that other goals needing them do not run at the
        // same time.
        this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK))
    }

    /**
     * Clears a target that fails the entity predicate or the alive check and then reads it again,
     * so callers get null for a target that was just dropped.
     */
    private fun getAttackTarget(): LivingEntity? {
        val target = this.entity.func_70638_az()
        if (target != null) {
            if (!EntityPredicates.field_188444_d.test(target) || !target.func_70089_S()) {
                this.entity.func_70624_b(null)
            }
            return this.entity.func_70638_az()
        }
        return null
    }

    override fun func_75250_a(): Boolean {
        return this.getAttackTarget() != null
    }

    override fun func_75253_b(): Boolean {
        when (val target = this.getAttackTarget()) {
            null -> {
                return false
            }
            else -> {
                // The goal continues only while the entity's position check on the target's block
                // position passes and the navigator still reports a path.
                if (!this.entity.func_213389_a(target.func_180425_c()))
                    return false

                return !this.entity.func_70661_as().func_75500_f()
            }
        }
    }

    override fun func_75249_e() {
        if (this.getAttackTarget() == null) return
        this.entity.func_213395_q(true)
    }

    override fun func_75251_c() {
        // Clears the attack target if it is no longer valid
        this.getAttackTarget()
        this.entity.func_213395_q(false)
        this.entity.func_184602_cy()
    }

    override fun func_75246_d() {
        val target = this.getAttackTarget() ?: return
        // Filtering keeps the array's priority order.
        val usable = this.combatStrategies.filter { it.canUse(target) }

        // Falls back to the first strategy when no usable one handles the step
        fun tryTick(block: (CombatStrategy) -> Boolean) {
            // any stops at the first strategy returning true, so at most one usable strategy
            // handles each step. Every ordering includes melee, so the fallback always finds a
            // first entry even though canUse may have rejected it.
            if (!usable.any { block(it) }) {
                this.combatStrategies.firstOrNull()?.let(block)
            }
        }

        // Movement and attack are chosen independently, so one strategy may move while another
        // attacks.
        tryTick { it.move(target) }
        tryTick { it.attack(target) }
    }

    /**
     * A RangedWeapon in the main hand gives ranged, magic, melee. Otherwise a SpellCaster main
     * item puts magic before melee, any other item puts melee before magic, and a RangedWeapon in
     * the off hand is inserted between the two. Example: a non-caster main item, a RangedWeapon
     * off-hand and a variant with usesMagic give melee, ranged, magic.
     */
    private fun getCombatStrategies(moveSpeed: Double, maxAttackDistance: Double): Array<CombatStrategy> {
        val strafe = StrafeMovement(entity, moveSpeed, maxAttackDistance)
        val melee = MeleeStrategy(entity, moveSpeed)
        // This is null when there is no variant or it does not use magic, and listOfNotNull then
        // drops it from every ordering.
        val magic = entity.rsmc.variant
            ?.takeIf { it.usesMagic }
            ?.let { MagicStrategy(entity, strafe) }

        val main = entity.func_184614_ca()
        if (main.func_77973_b() is RangedWeapon) {
            return listOfNotNull(RangedStrategy(entity, main, strafe), magic, melee).toTypedArray()
        }

        val (magicMain, meleeMain) =
            if (main.func_77973_b() is SpellCaster) magic to melee
            else melee to magic

        val off = entity.func_184592_cb()
        return if (off.func_77973_b() is RangedWeapon) {
            listOfNotNull(magicMain, RangedStrategy(entity, off, strafe), meleeMain)
        } else {
            listOfNotNull(magicMain, meleeMain)
        }.toTypedArray()
    }
}
