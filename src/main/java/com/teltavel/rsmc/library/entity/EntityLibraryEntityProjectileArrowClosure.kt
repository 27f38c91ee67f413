/*
 * Builds a new EntityProjectileArrow for the entity type and world it is given. The caller decides
 * which type the arrow is created with.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.entity.EntityProjectileBase
import net.minecraft.entity.EntityType
import net.minecraft.world.World

internal object EntityLibraryEntityProjectileArrowClosure : (EntityType<EntityProjectileBase>, World) -> EntityProjectileBase {

    override fun invoke(type: EntityType<EntityProjectileBase>, world: World): EntityProjectileBase {
        return EntityProjectileArrow(type, world)
    }
}
