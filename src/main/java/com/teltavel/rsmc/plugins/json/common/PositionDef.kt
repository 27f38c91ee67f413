/*
 * Coordinates read from JSON; vec builds a new Vec3d on every read.
 */
package com.teltavel.rsmc.plugins.json.common

import net.minecraft.util.math.Vec3d

class PositionDef(
    val x: Double,
    val y: Double,
    val z: Double
) {
    val vec: Vec3d
        get() = Vec3d(x, y, z)
}
