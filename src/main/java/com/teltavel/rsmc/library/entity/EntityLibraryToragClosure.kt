/*
 * Function object that constructs a new EntityTorag for the given EntityType and World each time
 * it is invoked.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.mob.barrows.EntityTorag
import net.minecraft.entity.EntityType
import net.minecraft.world.World

internal object EntityLibraryToragClosure : (EntityType<EntityTorag>, World) -> EntityTorag {

    override fun invoke(type: EntityType<EntityTorag>, world: World): EntityTorag {
        return EntityTorag(type, world)
    }
}
