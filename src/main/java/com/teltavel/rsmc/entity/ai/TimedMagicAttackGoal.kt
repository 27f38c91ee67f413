/*
 * Keeps a spellcasting monster near its target. It paths toward the target until it has seen it
 * within range for long enough, then strafes around it and casts whenever a spell is ready.
 * seeTime, strafingTime and the two direction flags carry state from tick to tick. Stopping resets
 * seeTime but keeps the strafe flags and any pending spell. A spell is chosen once from the
 * variant and held in nextSpell until a cast succeeds.
 */
package com.teltavel.rsmc.entity.ai

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.ai.goal.Goal
import net.minecraft.entity.monster.MonsterEntity
import java.util.EnumSet

class TimedMagicAttackGoal(private val entity: MonsterEntity, private val moveSpeedAmp: Double, maxAttackDistance: Float) : Goal() {
    /**
     * This is squared once so the tick compares squared distances. The 0.75 and 0.25 factors below
     * are therefore squared thresholds, about 87% and 50% of the radius.
     */
    private val maxAttackDistanceSq = maxAttackDistance * maxAttackDistance
    private var seeTime = 0
    private var strafingClockwise = false
    private var strafingBackwards = false
    /**
     * A value of -1 means not strafing. It counts up while the target is in range and seen, and
     * updateStrafePattern resets it to 0 once it reaches 20.
     */
    private var strafingTime = -1
    private var nextSpell: MagicSpell? = null

    init {
        this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK))
    }

    override fun func_75250_a(): Boolean {
        return this.entity.func_70638_az() != null
    }

    override fun func_75253_b(): Boolean {
        // The goal keeps running while a target exists or the navigator still has a path; with no
        // target the tick returns at once.
        return this.func_75250_a() || !this.entity.func_70661_as().func_75500_f()
    }

    override fun func_75249_e() {
        this.entity.func_213395_q(true)
    }

    override fun func_75251_c() {
        this.entity.func_213395_q(false)
        this.seeTime = 0
        this.entity.func_184602_cy()
    }

    /**
     * The variant is asked only when no spell is pending. A null result, from a missing variant or
     * no selection, leaves nextSpell null, so the next call asks again.
     */
    private fun getNextSpell(target: LivingEntity): MagicSpell? {
        if (nextSpell == null) {
            nextSpell = entity.rsmc.variant?.selectSpell(
                entity.getWrapped(),
                target.getWrapped(),
                WorldWrapper(entity.field_70170_p),
                entity.func_70681_au())
        }
        return nextSpell
    }

    override fun func_75246_d() {
        val target = this.entity.func_70638_az() ?: return
        val distToEnemySqr = this.entity.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v)
        val canSeeTarget = this.entity.func_70635_at().func_75522_a(target)
        val isSeeing = this.seeTime > 0
        // A change between seeing and not seeing restarts the count. Positive values count ticks
        // of continuous sight and negative values count ticks of continuous loss; for example,
        // after 30 ticks of sight, losing it gives -1.
        if (canSeeTarget != isSeeing) {
            this.seeTime = 0
        }

        this.seeTime += if (canSeeTarget) 1 else -1
        // Navigation stops and strafing starts only after 20 consecutive ticks of sight within
        // range. Otherwise the monster paths to the target and strafingTime is set to -1.
        if (distToEnemySqr <= this.maxAttackDistanceSq && this.seeTime >= 20) {
            this.entity.func_70661_as().func_75499_g()
            ++this.strafingTime
        } else {
            this.entity.func_70661_as().func_75497_a(target, this.moveSpeedAmp)
            this.strafingTime = -1
        }

        this.updateStrafePattern()
        if (this.strafingTime > -1) {
            // Between the thresholds the last direction is kept. With a distance of 10 (squared
            // 100), backing away starts inside 5 blocks (25) and stops beyond about 8.7 blocks
            // (75).
            if (distToEnemySqr > (maxAttackDistanceSq * 0.75)) {
                this.strafingBackwards = false
            } else if (distToEnemySqr < (maxAttackDistanceSq * 0.25)) {
                this.strafingBackwards = true
            }

            // These are the backward/forward and clockwise strafe values, each at half strength.
            this.entity.func_70605_aq().func_188488_a(if (this.strafingBackwards) -0.5f else 0.5f, if (this.strafingClockwise) 0.5f else -0.5f)
            this.entity.func_70625_a(target, 30f, 30f)
        } else {
            this.entity.func_70671_ap().func_75651_a(target, 30f, 30f)
        }

        if (!canSeeTarget) {
            // After more than 60 ticks without sight func_184602_cy is called; without sight no
            // cast is attempted at all.
            if (this.seeTime < -60) {
                this.entity.func_184602_cy()
            }

            return
        }

        getNextSpell(target)?.let {
            // nextSpell is cleared only when castMobSpell reports success, so a failed cast
            // retries the same spell next tick.
            if (MagicUtils.castMobSpell(entity, target, it)) {
                nextSpell = null
            }
        }
    }

    /**
     * This is called every tick but acts only when strafingTime has reached 20, so it returns at
     * once while strafingTime is -1. Each flag then flips independently with a 30% chance, and the
     * count restarts at 0.
     */
    private fun updateStrafePattern() {
        if (strafingTime < 20) return
        if (entity.func_70681_au().nextDouble() < 0.3) {
            this.strafingClockwise = !this.strafingClockwise
        }

        if (entity.func_70681_au().nextDouble() < 0.3) {
            this.strafingBackwards = !this.strafingBackwards
        }

        this.strafingTime = 0
    }
}
