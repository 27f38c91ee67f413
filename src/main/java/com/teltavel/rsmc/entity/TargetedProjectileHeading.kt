package com.teltavel.rsmc.entity

import net.minecraft.entity.Entity
import net.minecraft.entity.MobEntity
import net.minecraft.util.math.Vec3d

/**
 * Aims from the shooter's eyes at the middle of the mob's attack target.
 */
class TargetedProjectileHeading(private val entity: MobEntity) : AimingStrategy {
    override fun getDirection(shooter: Entity): Vec3d? {
        // With no attack target, this gives null instead of a direction.
        val target = entity.func_70638_az() ?: return null
        // Aims from the shooter's eye height at the target's middle height.
        return Vec3d(
            target.field_70165_t - shooter.field_70165_t,
            target.field_70163_u + target.func_213302_cg() / 2 - (shooter.field_70163_u + shooter.func_70047_e()),
            target.field_70161_v - shooter.field_70161_v
        ).func_72432_b()
    }
}
