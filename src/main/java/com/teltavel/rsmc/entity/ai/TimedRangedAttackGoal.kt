/*
 * Drives a monster that holds a ranged weapon item in either hand. The goal can run while the
 * entity has a target and getRangedWeapon finds a RangedWeapon stack. Each tick it first updates a
 * run-length sight counter. It then either closes in on the target or strafes around it, and
 * finally passes the weapon to RangedWeaponHelper.useAttack with a TargetedProjectileHeading
 * created once for the goal. The seeTime, strafingTime and strafing direction fields carry over
 * between ticks, and func_75251_c resets only seeTime.
 */
package com.teltavel.rsmc.entity.ai

import com.teltavel.rsmc.entity.TargetedProjectileHeading
import com.teltavel.rsmc.item.RangedWeapon
import com.teltavel.rsmc.item.RangedWeaponHelper
import java.util.EnumSet
import net.minecraft.entity.ai.goal.Goal
import net.minecraft.entity.monster.MonsterEntity
import net.minecraft.item.ItemStack

class TimedRangedAttackGoal(
    private val entity: MonsterEntity,
    private val moveSpeedAmp: Double,
    maxAttackDistanceIn: Float
) : Goal() {
    /**
     * Squared once so it can be compared directly with distToEnemySqr; a range of 15 becomes 225.
     */
    private val maxAttackDistanceSq: Float = maxAttackDistanceIn * maxAttackDistanceIn
    private var seeTime = 0
    private var strafingClockwise = false
    private var strafingBackwards = false
    /**
     * A value of -1 means not strafing; otherwise it counts strafing ticks since the last pattern
     * update.
     */
    private var strafingTime = -1
    private val rangedAttackStrategy = TargetedProjectileHeading(entity)

    init {
        func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK))
    }

    override fun func_75250_a(): Boolean {
        return entity.func_70638_az() != null && !getRangedWeapon().func_190926_b()
    }

    /**
     * The main hand wins if both hands hold a RangedWeapon; with neither, field_190927_a is
     * returned, which callers test with func_190926_b.
     */
    private fun getRangedWeapon(): ItemStack {

        val mainHandWeapon = entity.func_184614_ca().let { if (it.func_77973_b() is RangedWeapon) it else null }
        if (mainHandWeapon != null) {
            return mainHandWeapon
        }
        val offHandWeapon = entity.func_184592_cb().let { if (it.func_77973_b() is RangedWeapon) it else null }
        if (offHandWeapon != null) {
            return offHandWeapon
        }
        return ItemStack.field_190927_a
    }

    override fun func_75253_b(): Boolean {
        // Stays active while the start condition holds or func_75500_f is false, but ends whenever
        // no ranged weapon is left in either hand.
        return (func_75250_a() || !entity.func_70661_as().func_75500_f()) && !getRangedWeapon().func_190926_b()
    }

    override fun func_75249_e() {
        entity.func_213395_q(true)
    }

    override fun func_75251_c() {
        entity.func_213395_q(false)
        seeTime = 0
        entity.func_184602_cy()
    }

    override fun func_75246_d() {
        val target = entity.func_70638_az() ?: return
        val distToEnemySqr = entity.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v)
        val canSeeTarget = entity.func_70635_at().func_75522_a(target)
        val isSeeing = seeTime > 0
        // A change of sight zeroes the counter, so seeTime is a run length: positive for ticks in
        // sight, negative for ticks out of sight. After 5 hidden ticks it is -5, and the first
        // visible tick makes it 1.
        if (canSeeTarget != isSeeing) {
            seeTime = 0
        }
        if (canSeeTarget) {
            ++seeTime
        } else {
            --seeTime
        }
        // Strafing starts only after 20 consecutive ticks in sight within range; anything else
        // moves toward the target and drops back to -1.
        if (distToEnemySqr <= maxAttackDistanceSq && seeTime >= 20) {
            entity.func_70661_as().func_75499_g()
            ++strafingTime
        } else {
            entity.func_70661_as().func_75497_a(target, moveSpeedAmp)
            strafingTime = -1
        }
        this.updateStrafePattern()
        if (strafingTime > -1) {
            // The outer quarter of the squared range forces forward and the inner quarter forces
            // backward; with range 15 the limits are 168.75 and 56.25, and between them the
            // current direction is kept.
            if (distToEnemySqr > maxAttackDistanceSq * 0.75) {
                strafingBackwards = false
            } else if (distToEnemySqr < maxAttackDistanceSq * 0.25) {
                strafingBackwards = true
            }
            entity.func_70605_aq()
                .func_188488_a(if (strafingBackwards) -0.5f else 0.5f, if (strafingClockwise) 0.5f else -0.5f)
            entity.func_70625_a(target, 30.0f, 30.0f)
        } else {
            entity.func_70671_ap().func_75651_a(target, 30.0f, 30.0f)
        }

        // Called on every tick that has a target, whether or not it is in sight or in range.
        RangedWeaponHelper.useAttack(getRangedWeapon(), entity, entity.field_70170_p, rangedAttackStrategy)
    }

    private fun updateStrafePattern() {
        // After every 20 strafing ticks, each direction flips independently with 30% chance, then
        // the count restarts.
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
