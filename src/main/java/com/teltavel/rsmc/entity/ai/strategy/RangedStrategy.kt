/*
 * Lets a mob fight with the ranged weapon stack it was given. canUse needs a RangedWeapon item
 * that passes both the equipment access check and its own canUseWeapon, with the target's
 * ranged_protect prayer inactive. Attacks go through RangedWeaponHelper with a
 * TargetedProjectileHeading, and movement through StrafeMovement.
 */
package com.teltavel.rsmc.entity.ai.strategy

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.TargetedProjectileHeading
import com.teltavel.rsmc.item.RangedWeapon
import com.teltavel.rsmc.item.RangedWeaponHelper
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.prayer.Prayers
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.MobEntity
import net.minecraft.item.ItemStack

class RangedStrategy(private val entity: MobEntity, private val weapon: ItemStack, private val movement: StrafeMovement) :
    CombatStrategy {

    /**
     * An item that is not a RangedWeapon gives false. Missing details or requirements skip the
     * access check, and the whole check reruns on every canUse call.
     */
    private fun getCanUseWeapon(): Boolean {
        return (weapon.func_77973_b() as? RangedWeapon)?.let { item ->
            weapon.equipmentDetails?.getEquipRequirements(weapon)?.let { details ->
                if (!details.canAccess(entity)) {
                    return false
                }
            }

            item.canUseWeapon(weapon, entity.field_70170_p, entity)
        } ?: false
    }

    private val rangedAttackStrategy =
        TargetedProjectileHeading(entity)

    override fun canUse(target: LivingEntity): Boolean {
        return getCanUseWeapon() && !target.rsmc.prayer.activePrayers.contains(Prayers.ranged_protect)
    }

    override fun attack(target: LivingEntity): Boolean {
        // There is no reach check here, unlike MeleeStrategy; the result of useAttack is returned
        // as is.
        return RangedWeaponHelper.useAttack(weapon, entity, entity.field_70170_p, rangedAttackStrategy)
    }

    override fun move(target: LivingEntity): Boolean {
        movement.move(target)
        return true
    }
}
