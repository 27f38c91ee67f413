/*
 * Function object that constructs a new EntityVerac for the given EntityType and World each time
 * it is invoked.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.mob.barrows.EntityVerac
import net.minecraft.entity.EntityType
import net.minecraft.world.World

internal object EntityLibraryVeracClosure : (EntityType<EntityVerac>, World) -> EntityVerac {

    override fun invoke(type: EntityType<EntityVerac>, world: World): EntityVerac {
        return EntityVerac(type, world)
    }
}
