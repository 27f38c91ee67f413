/*
 * Spawns entities at a fixed point on a tick schedule. tick gates on world time, spawn builds and
 * places the entity and lets the scripts veto it, and cleanup releases the scripts.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.scripts.EntitySpawnerScript
import net.minecraft.entity.Entity
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World

/**
 * Places the entity [spawner] makes at [position] every [frequency] ticks, unless one of its scripts refuses it.
 */
class EntitySpawner(
    val position: Vec3d,
    val frequency: Long,
    private val scripts: List<EntitySpawnerScript>,
    private val spawner: (World) -> Entity
) {
    fun tick(world: World) {
        // A frequency of zero or less never spawns. With a frequency of 200, spawns happen at game
        // times 0, 200, 400 and so on.
        if (frequency <= 0 || world.gameTime % frequency != 0L) return
        spawn(world)
    }

    fun spawn(world: World) {
        val entity = spawner(world)
        entity.setPosition(position.x, position.y, position.z)

        val wrapped = entity.getWrapped()
        val worldWrapper = WorldWrapper(world)
        // all stops at the first script that refuses, so the scripts after it get no onSpawn call.
        if (scripts.all { it.onSpawn(wrapped, worldWrapper) }) {
            world.addEntity(entity)
        }
    }

    fun cleanup() {
        scripts.forEach { it.cleanup() }
    }
}
