package com.teltavel.rsmc.spawner

import net.minecraft.util.ResourceLocation
import net.minecraft.world.World

/**
 * The spawners plugins place, by dimension.
 */
object EntitySpawners {
    private val spawners = HashMap<ResourceLocation, MutableList<EntitySpawner>>()

    fun addItem(dimension: ResourceLocation, spawner: EntitySpawner) {
        // The first spawner added for a dimension creates its list.
        spawners.getOrPut(dimension) { mutableListOf() }.add(spawner)
    }

    fun removeItem(dimension: ResourceLocation, spawner: EntitySpawner) {
        // Cleanup runs only when the spawner was in that dimension's list.
        if (spawners[dimension]?.remove(spawner) == true) spawner.cleanup()
    }

    /**
     * Removes every spawner of [dimension].
     */
    fun removeKey(dimension: ResourceLocation) {
        spawners.remove(dimension)?.forEach { it.cleanup() }
    }

    /**
     * Runs the spawners of [world]'s dimension for one tick.
     */
    fun tick(world: World) {
        // A dimension with no spawners does nothing.
        spawners[world.dimension.type.registryName]?.forEach { it.tick(world) }
    }
}
