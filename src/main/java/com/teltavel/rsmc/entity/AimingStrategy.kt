/*
 * Lets a shooter plug in how its firing direction is chosen, and implementations may return null.
 */
package com.teltavel.rsmc.entity

import net.minecraft.entity.Entity
import net.minecraft.util.math.Vec3d

interface AimingStrategy {
    fun getDirection(shooter: Entity): Vec3d?
}
