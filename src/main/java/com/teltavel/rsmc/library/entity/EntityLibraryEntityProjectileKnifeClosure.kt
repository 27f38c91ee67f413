/*
 * Builds a new EntityProjectileKnife for the entity type and world it is given. The caller decides
 * which type the knife is created with.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileKnife
import com.teltavel.rsmc.entity.EntityProjectileBase
import net.minecraft.entity.EntityType
import net.minecraft.world.World

internal object EntityLibraryEntityProjectileKnifeClosure : (EntityType<EntityProjectileBase>, World) -> EntityProjectileBase {

    override fun invoke(type: EntityType<EntityProjectileBase>, world: World): EntityProjectileBase {
        return EntityProjectileKnife(type, world)
    }
}
