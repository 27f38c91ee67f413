/*
 * Spawns a burst of colored particles scattered around a point, only when the world flag is set,
 * with each particle's color drawn by weight from the list.
 */
package com.teltavel.rsmc.particle

import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import kotlin.math.cos
import kotlin.math.sin
import net.minecraft.world.World

fun doRSMCParticles(colors: List<WeightedObject<Triple<Double, Double, Double>>>, count: Int, world: World, x: Double, y: Double, z: Double, size: Double) {
    if (!world.field_72995_K) return
    repeat(count) {
        // A null pick skips that iteration, so fewer than count particles may appear.
        val (r, g, b) = WeightedObjects.getRandomItem(world.field_73012_v, colors)?.theObject ?: return@repeat
        // Random offset in spherical coordinates around (x, y, z)
        val theta = world.field_73012_v.nextDouble() * Math.PI
        val phi = world.field_73012_v.nextDouble() * 2 * Math.PI
        // dr lies in [-size/2, size/2). With size 2 and a draw of 0.75, dr is 0.5, and with theta
        // at π/2 that gives dx 0 and dy 0.5, placing the particle 0.5 above the center.
        val dr = size * (world.field_73012_v.nextDouble() - 0.5)
        val dx = dr * cos(theta)
        val dy = dr * sin(theta)
        world.func_195590_a(
                ParticleLibrary.spell,
                true,
                x + dx * cos(phi),
                y + dy,
                z + dx * sin(phi),
                r,
                g,
                b
        )
    }
}
