/*
 * Builds a new EntityProjectileSpell for the entity type and world it is given, typed as the spell
 * class rather than the projectile base.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileSpell
import net.minecraft.entity.EntityType
import net.minecraft.world.World

internal object EntityLibraryEntityProjectileSpellClosure : (EntityType<EntityProjectileSpell>, World) -> EntityProjectileSpell {

    override fun invoke(type: EntityType<EntityProjectileSpell>, world: World): EntityProjectileSpell {
        return EntityProjectileSpell(type, world)
    }
}
