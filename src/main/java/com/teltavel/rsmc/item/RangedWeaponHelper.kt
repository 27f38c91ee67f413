package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.entity.AimingStrategy
import com.teltavel.rsmc.skill.combat.equipmentDetails
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.world.World

object RangedWeaponHelper {

    /**
     * Fires the ranged weapon held as [stack], aimed by [aim], when its wielder meets its requirements, it can fire
     * (ammunition) and its attack cooldown is over. Returns whether it fired.
     */
    fun useAttack(stack: ItemStack, entity: LivingEntity, world: World, aim: AimingStrategy): Boolean {
        val weapon = stack.func_77973_b() as? RangedWeapon ?: return false

        val requirements = stack.equipmentDetails?.getEquipRequirements(stack)
        if (requirements != null && !requirements.checkAndNotify(entity)) return false
        if (!weapon.canUseWeapon(stack, world, entity)) return false

        val attackTime = entity.rsmc.equipment.fightingStyle.getAttackTime(weapon.getAttackTime(stack))
        if (entity.useCooldown("lastAttack", attackTime)) return false

        if (!world.field_72995_K) {
            val projectile = weapon.createProjectile(world, entity)
            projectile.shoot(entity, aim, weapon.velocity, 1f)
            world.func_217376_c(projectile)
        }
        return true
    }

    /** A player's shot uses one of the ammunition (or of the thrown weapon), unless in creative mode. */
    fun onPlayerUse(weapon: RangedWeapon, ammo: ItemStack, player: PlayerEntity, world: World) {
        if (world.field_72995_K || player.func_184812_l_()) return
        ammo.func_190918_g(1)
    }
}
