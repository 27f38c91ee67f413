/*
 * Builds a new EntityProjectileBolt for the entity type and world it is given. The caller decides
 * which type the bolt is created with.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileBolt
import com.teltavel.rsmc.entity.EntityProjectileBase
import net.minecraft.entity.EntityType
import net.minecraft.world.World

internal object EntityLibraryEntityProjectileBoltClosure : (EntityType<EntityProjectileBase>, World) -> EntityProjectileBase {

    override fun invoke(type: EntityType<EntityProjectileBase>, world: World): EntityProjectileBase {
        return EntityProjectileBolt(type, world)
    }
}
