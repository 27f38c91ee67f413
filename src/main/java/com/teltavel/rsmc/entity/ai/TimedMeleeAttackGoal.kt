/*
 * Walks a melee monster to its target and strikes when within reach, gated by the held weapon's
 * equipment requirements and a cooldown scaled by fighting style. The start check runs at most
 * once per 20 world ticks and computes a path, which the start method hands to the navigator.
 * While running, the tick re-paths toward the target after a random delay that grows with
 * distance, and it checks reach every tick. longMemory decides whether re-pathing continues
 * without line of sight and whether the goal ends when the navigator has no path.
 */
package com.teltavel.rsmc.entity.ai

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.hasCooldown
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.combat.weaponDetails
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.ai.goal.Goal
import net.minecraft.entity.monster.MonsterEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.pathfinding.Path
import net.minecraft.util.EntityPredicates
import net.minecraft.util.Hand
import net.minecraft.util.math.Vec3d
import java.util.EnumSet

class TimedMeleeAttackGoal(
    private val entity: MonsterEntity,
    private val speedTowardsTarget: Double,
    private val longMemory: Boolean
) : Goal() {
    private var path: Path? = null
    private var delayCounter = 0
    private var targetPos: Vec3d? = null
    /**
     * A start check within 20 ticks of the last passing one returns false without updating this
     * value.
     */
    private var lastWorldTime = 0L

    init {
        this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK))
    }

    override fun func_75250_a(): Boolean {
        val world = entity.field_70170_p
        val worldTime = world.func_82737_E()
        if (worldTime - lastWorldTime < 20L) return false
        lastWorldTime = worldTime
        val target = entity.func_70638_az() ?: return false
        if (!target.func_70089_S()) return false
        // The path is stored for the start method. When none is found, the goal still starts if
        // the target is already within reach.
        path = this.entity.func_70661_as().func_75494_a(target, 0)
        return if (path != null) {
            true
        } else getAttackReachSqr(target) >= entity.func_195048_a(target.func_213303_ch())
    }

    override fun func_75253_b(): Boolean {
        val target = entity.func_70638_az() ?: return false
        if (!target.func_70089_S()) return false
        // Without longMemory the goal ends once the navigator has no path. With it, the goal lasts
        // while the position check passes and the target is not a player for whom either player
        // check is true.
        if (!longMemory) return !entity.func_70661_as().func_75500_f()
        if (!this.entity.func_213389_a(target.func_180425_c())) return false
        return target !is PlayerEntity || !target.func_175149_v() && !target.func_184812_l_()
    }

    override fun func_75249_e() {
        entity.func_70661_as().func_75484_a(path, speedTowardsTarget)
        entity.func_213395_q(true)
        // Zero lets the first tick re-path immediately.
        delayCounter = 0
    }

    override fun func_75251_c() {
        val target = entity.func_70638_az()
        // Only a target failing the entity predicate is dropped; otherwise it is kept for the next
        // start.
        if (target != null && !EntityPredicates.field_188444_d.test(target)) {
            this.entity.func_70624_b(null)
        }
        this.entity.func_213395_q(false)
        this.entity.func_70661_as().func_75499_g()
    }

    override fun func_75246_d() {
        val target = entity.func_70638_az() ?: return
        this.entity.func_70671_ap().func_75651_a(target, 30f, 30f)
        val distToEnemySqr = this.entity.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v)
        // This is decremented every tick, and updateTargetPosition blocks re-pathing while it
        // stays above zero.
        --this.delayCounter
        if (updateTargetPosition(target)) {
            targetPos = target.func_213303_ch()
            // The base delay is 4 to 10 ticks. A distance beyond 16 (256 squared) adds 5, beyond
            // 32 (1024) adds another 5, and a failed path attempt adds 15. For example, a target
            // 40 blocks away with no path waits 29 to 35 ticks.
            this.delayCounter = 4 + this.entity.func_70681_au().nextInt(7)
            if (distToEnemySqr > 256.0) {
                this.delayCounter += 5
            }
            if (distToEnemySqr > 1024.0) {
                this.delayCounter += 5
            }

            if (!this.entity.func_70661_as().func_75497_a(target, speedTowardsTarget)) {
                this.delayCounter += 15
            }
        }
        // The attack check runs every tick whether or not a re-path happened.
        checkAndPerformAttack(target, distToEnemySqr)
    }

    /**
     * Re-pathing needs longMemory or sight, plus an expired delay. It then happens when there is
     * no stored position, or when the target has moved at least 1 squared unit from it, or with a
     * 5% chance otherwise.
     */
    private fun updateTargetPosition(target: LivingEntity): Boolean {
        return if (longMemory || entity.func_70635_at().func_75522_a(target)) {
            if (delayCounter > 0) {
                return false
            }
            if (targetPos != null) {
                if (target.func_195048_a(targetPos!!) >= 1.0) {
                    true
                } else entity.func_70681_au().nextFloat() < 0.05f
            } else {
                true
            }
        } else {
            false
        }
    }

    /**
     * Checks run in order: reach, then equipment requirements through checkAndNotify, then the
     * lastAttack cooldown. The swing and hit happen only after all three pass.
     */
    private fun checkAndPerformAttack(target: LivingEntity, distToEnemySqr: Double) {
        if (distToEnemySqr > getAttackReachSqr(target)) {
            return
        }

        val weapon = entity.func_184614_ca()
        val equipmentDetails = weapon.equipmentDetails
        if (equipmentDetails != null) {
            equipmentDetails.getEquipRequirements(weapon).let {
                if (!it.checkAndNotify(entity))
                    return
            }
        }

        val fightingStyle = entity.rsmc.equipment.fightingStyle
        val weaponDetails = weapon.weaponDetails
        // 48 is the base time when the weapon has no weapon details, and the fighting style then
        // converts it with getAttackTime.
        val attackTime = fightingStyle.getAttackTime(weaponDetails?.getMeleeAttackTime(weapon) ?: 48L)
        if (entity.hasCooldown("lastAttack", attackTime)) {
            return
        }

        entity.func_184609_a(Hand.MAIN_HAND)
        entity.func_70652_k(target)
    }

    private fun getAttackReachSqr(target: LivingEntity): Double {
        // The result is (2w)² plus the target's value w from func_213311_cf. For example, 0.6 for
        // both gives 1.44 + 0.6 = 2.04, a reach of about 1.43.
        return (this.entity.func_213311_cf() * 2.0f * this.entity.func_213311_cf() * 2.0f + target.func_213311_cf()).toDouble()
    }
}
