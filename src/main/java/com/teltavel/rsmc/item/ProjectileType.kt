/*
 * Lists the projectile kinds. Each kind holds a factory that builds its own entity class with the
 * matching entity type from EntityLibrary, for a given world and shooting entity. Callers pick a
 * kind and call create to get a fresh projectile.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.entity.EntityProjectileBase
import com.teltavel.rsmc.entity.EntityProjectileBolt
import com.teltavel.rsmc.entity.EntityProjectileDart
import com.teltavel.rsmc.entity.EntityProjectileJavelin
import com.teltavel.rsmc.entity.EntityProjectileKnife
import com.teltavel.rsmc.library.entity.EntityLibrary
import net.minecraft.entity.LivingEntity
import net.minecraft.world.World

/** The kinds of projectile ranged weapons fire, each made as its own entity shot by [LivingEntity]. */
enum class ProjectileType(private val factory: (World, LivingEntity) -> EntityProjectileBase) {
    /**
     * Each constant pairs an entity class with its EntityLibrary type. Changing one side alone
     * would build an entity under another kind's type.
     */
    ARROW({ world, entity -> EntityProjectileArrow(EntityLibrary.entity_projectile_arrow, world, entity) }),
    BOLT({ world, entity -> EntityProjectileBolt(EntityLibrary.entity_projectile_bolt, world, entity) }),
    DART({ world, entity -> EntityProjectileDart(EntityLibrary.entity_projectile_dart, world, entity) }),
    KNIFE({ world, entity -> EntityProjectileKnife(EntityLibrary.entity_projectile_knife, world, entity) }),
    JAVELIN({ world, entity -> EntityProjectileJavelin(EntityLibrary.entity_projectile_javelin, world, entity) });

    /**
     * This only builds the entity. Aiming it and adding it to the world are left to the caller.
     */
    fun create(world: World, entity: LivingEntity): EntityProjectileBase = factory(world, entity)
}
