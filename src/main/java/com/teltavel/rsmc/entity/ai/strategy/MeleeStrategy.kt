/*
 * Makes a mob fight up close. At construction, the weapon requirement result and the attack
 * interval are fixed from the func_184614_ca stack. The attack method acts only within reach and
 * off the "lastAttack" cooldown. The move method repaths toward the target on a randomised delay.
 * delayCounter and targetPos persist across move calls, and updatePath, move and
 * updateTargetPosition all read or reset them.
 */
package com.teltavel.rsmc.entity.ai.strategy

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.hasCooldown
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.combat.weaponDetails
import com.teltavel.rsmc.skill.prayer.Prayers
import kotlin.math.pow
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.MobEntity
import net.minecraft.pathfinding.Path
import net.minecraft.util.Hand
import net.minecraft.util.math.Vec3d

class MeleeStrategy(private val entity: MobEntity, private val speedTowardsTarget: Double) : CombatStrategy {
    private val canUseWeapon: Boolean
    private val attackTime: Long

    init {
        val weapon = entity.func_184614_ca()
        val details = weapon.equipmentDetails
        // With no equipment details or no requirements the weapon counts as usable; being set in
        // init, later weapon changes are not seen.
        canUseWeapon = details?.getEquipRequirements(weapon)?.checkAndNotify(entity) ?: true
        // 48 is the base interval when the item has no weapon details; the fighting style then
        // derives the final attackTime from it.
        attackTime = entity.rsmc.equipment.fightingStyle.getAttackTime(weapon.weaponDetails?.getMeleeAttackTime(weapon) ?: 48L)
    }

    override fun canUse(target: LivingEntity): Boolean {
        return canUseWeapon && !target.rsmc.prayer.activePrayers.contains(Prayers.melee_protect)
    }

    override fun attack(target: LivingEntity): Boolean {
        val distToEnemySqr = entity.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v)
        // Out of reach returns false (could not attack); being on cooldown still returns true.
        if (distToEnemySqr > getAttackReachSqr(target)) {
            return false
        }

        if (entity.hasCooldown("lastAttack", attackTime)) {
            return true
        }

        entity.func_184609_a(Hand.MAIN_HAND)
        entity.func_70652_k(target)
        return true
    }

    private fun getAttackReachSqr(attackTarget: LivingEntity): Double {
        // Squares the entity's func_213311_cf value, multiplies by 16 and adds the target's
        // unsquared value; 0.6 and 0.6 give 0.36*16+0.6 = 6.36.
        return (entity.func_213311_cf().pow(2.0f) * 16.0f + attackTarget.func_213311_cf()).toDouble()
    }

    /* ALLOW TO MOVE WHEN ATTACKING */

    // How long until the mob should update it's path again
    private var delayCounter = 0
    // Position of the target when the path was last updated
    private var targetPos: Vec3d? = null

    override fun move(target: LivingEntity): Boolean {
        updatePath(target)

        entity.func_70671_ap().func_75651_a(target, 30.0f, 30.0f)
        val distToEnemySqr = entity.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v)
        // Counts down on every call; updateTargetPosition allows a repath only once it is 0 or
        // below.
        delayCounter--
        if (updateTargetPosition(target)) {
            targetPos = target.func_213303_ch()
            // Base delay is 4 to 10 (nextInt(7) is 0..6). It gains +5 beyond a squared distance of
            // 256 and +5 more beyond 1024, so at 1600 it is 14 to 20, and a failed func_75497_a
            // adds 15.
            delayCounter = 4 + entity.func_70681_au().nextInt(7)
            if (distToEnemySqr > 256.0) {
                delayCounter += 5
            }
            if (distToEnemySqr > 1024.0) {
                delayCounter += 5
            }
            if (!entity.func_70661_as().func_75497_a(target, speedTowardsTarget)) {
                delayCounter += 15
            }
        }

        return true
    }

    /**
     * Acts only when func_75500_f is true: it zeroes delayCounter and sets a new path. Because
     * this runs before the decrement, the delay then reads -1, so a repath is allowed at once if
     * the target is visible.
     */
    private fun updatePath(target: LivingEntity) {
        if (!entity.func_70661_as().func_75500_f()) {
            return
        }
        delayCounter = 0
        val path: Path? = entity.func_70661_as().func_75494_a(target, 0)
        entity.func_70661_as().func_75484_a(path, speedTowardsTarget)
    }

    private fun resetPath(): Boolean {
        entity.func_70661_as().func_75499_g()
        return false
    }

    /**
     * Returns true only when the target is visible, the delay has run out, and either no position
     * is stored yet, func_195048_a against it is at least 1.0, or a 5% roll succeeds.
     */
    private fun updateTargetPosition(target: LivingEntity): Boolean {
        if (!entity.func_70635_at().func_75522_a(target)) {
            return false
        }

        if (delayCounter > 0) {
            return false
        }

        targetPos?.let {
            if (target.func_195048_a(it) >= 1.0) {
                return true
            }

            if (entity.func_70681_au().nextFloat() < 0.05f) {
                return true
            }
        } ?: return true

        return false
    }
}
