/*
 * Builds a new EntityProjectileJavelin for the entity type and world it is given. The caller
 * decides which type the javelin is created with.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileJavelin
import com.teltavel.rsmc.entity.EntityProjectileBase
import net.minecraft.entity.EntityType
import net.minecraft.world.World

internal object EntityLibraryEntityProjectileJavelinClosure : (EntityType<EntityProjectileBase>, World) -> EntityProjectileBase {

    override fun invoke(type: EntityType<EntityProjectileBase>, world: World): EntityProjectileBase {
        return EntityProjectileJavelin(type, world)
    }
}
