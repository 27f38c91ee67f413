/*
 * Handles ranged-style positioning for MagicStrategy and RangedStrategy. Each move call updates a
 * run-length sight counter, approaches until the target has been seen for 20 calls within range,
 * then strafes, and updateStrafePattern now and then flips direction. The logic matches the tick
 * of TimedRangedAttackGoal, plus one step taken once the target has stayed hidden a long time.
 */
package com.teltavel.rsmc.entity.ai.strategy

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.MobEntity

class StrafeMovement(private val entity: MobEntity, private val moveSpeedAmp: Double, maxAttackDistance: Double) {
    private val maxAttackDistanceSq = maxAttackDistance * maxAttackDistance
    /**
     * Positive values count consecutive calls with the target in sight, negative values count
     * calls without it.
     */
    private var seeTime = 0
    private var strafingClockwise = false
    private var strafingBackwards = false
    private var strafingTime = -1

    fun move(target: LivingEntity) {
        val canSeeTarget = entity.func_70635_at().func_75522_a(target)
        val isSeeing = seeTime > 0
        if (canSeeTarget != isSeeing) {
            seeTime = 0
        }
        if (canSeeTarget) {
            ++seeTime
        } else {
            --seeTime
        }

        val distToEnemySqr = entity.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v)
        // The squared range decides approach or strafe; a maxAttackDistance of 10 gives 100, with
        // 75 and 25 as the backward/forward limits below.
        if (distToEnemySqr <= maxAttackDistanceSq && seeTime >= 20) {
            entity.func_70661_as().func_75499_g()
            ++strafingTime
        } else {
            entity.func_70661_as().func_75497_a(target, moveSpeedAmp)
            strafingTime = -1
        }
        updateStrafePattern()
        if (strafingTime > -1) {
            if (distToEnemySqr > maxAttackDistanceSq * 0.75) {
                strafingBackwards = false
            } else if (distToEnemySqr < maxAttackDistanceSq * 0.25) {
                strafingBackwards = true
            }
            entity.func_70605_aq().func_188488_a(if (strafingBackwards) -0.5f else 0.5f, if (strafingClockwise) 0.5f else -0.5f)
            entity.func_70625_a(target, 30.0f, 30.0f)
        } else {
            entity.func_70671_ap().func_75651_a(target, 30.0f, 30.0f)
        }

        // Once the target has been hidden for more than 60 calls (seeTime -61), func_184602_cy is
        // called on each further hidden call.
        if (!canSeeTarget && seeTime < -60) {
            entity.func_184602_cy()
        }
    }

    private fun updateStrafePattern() {
        // Flips each direction with 30% chance after every 20 strafing calls, then resets the
        // count to 0.
        if (strafingTime < 20) {
            return
        }
        if (entity.func_70681_au().nextDouble() < 0.3) {
            strafingClockwise = !strafingClockwise
        }
        if (entity.func_70681_au().nextDouble() < 0.3) {
            strafingBackwards = !strafingBackwards
        }
        strafingTime = 0
    }
}
