/*
 * Verac uses the same melee setup, TimedMeleeAttackGoal(this, 1.0, true) under 2, and is equipped
 * with kit_verac by EntityWight at spawn.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.entity.ai.TimedMeleeAttackGoal
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.EntityType
import net.minecraft.world.World

class EntityVerac(type: EntityType<EntityVerac>, world: World) : EntityWight(type, world, ItemLibrary.kit_verac) {
    override fun registerAttackGoal() {
        this.field_70714_bg.func_75776_a(2, TimedMeleeAttackGoal(this, 1.0, true))
    }
}
