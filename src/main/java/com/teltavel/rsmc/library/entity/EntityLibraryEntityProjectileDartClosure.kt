/*
 * Builds a new EntityProjectileDart for the entity type and world it is given. The caller decides
 * which type the dart is created with.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileDart
import com.teltavel.rsmc.entity.EntityProjectileBase
import net.minecraft.entity.EntityType
import net.minecraft.world.World

internal object EntityLibraryEntityProjectileDartClosure : (EntityType<EntityProjectileBase>, World) -> EntityProjectileBase {

    override fun invoke(type: EntityType<EntityProjectileBase>, world: World): EntityProjectileBase {
        return EntityProjectileDart(type, world)
    }
}
