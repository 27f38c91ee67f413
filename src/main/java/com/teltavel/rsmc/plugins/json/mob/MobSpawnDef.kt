/*
 * Builds, from a registry name, a factory that makes a new entity of that type in whatever world
 * it is given; the registry lookup runs once per getSpawner call, not once per spawn.
 */
package com.teltavel.rsmc.plugins.json.mob

import net.minecraft.entity.Entity
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraftforge.registries.ForgeRegistries

/**
 * A mob a spawner places: `{"entity": "minecraft:zombie"}`.
 */
class MobSpawnDef(
    val entity: String
) {
    fun getSpawner(): ((World) -> Entity)? {
        val type = ForgeRegistries.ENTITIES.getValue(ResourceLocation(entity)) ?: return null
        return { world -> type.func_200721_a(world)!! }
    }
}
