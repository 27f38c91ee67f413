/*
 * Turns a shooter's yaw and pitch into a direction vector for aimed projectiles.
 */
package com.teltavel.rsmc.entity

import com.teltavel.rsmc.entity.mob.rad
import net.minecraft.entity.Entity
import net.minecraft.util.math.MathHelper
import net.minecraft.util.math.Vec3d

object AimedProjectileHeading : AimingStrategy {
    override fun getDirection(shooter: Entity): Vec3d {
        // Both angles pass through the rad extension before the MathHelper calls below.
        val yaw = shooter.field_70177_z.rad
        val pitch = shooter.field_70125_A.rad

        val x = (-MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch)).toDouble()
        // The y component depends only on pitch, while x and z share one pitch factor and differ
        // only in their yaw term.
        val y = (-MathHelper.func_76126_a(pitch)).toDouble()
        val z = (MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch)).toDouble()
        return Vec3d(x, y, z)
    }
}
