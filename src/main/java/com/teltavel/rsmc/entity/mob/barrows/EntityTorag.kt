/*
 * Torag is another melee wight, adding TimedMeleeAttackGoal(this, 1.0, true) under 2 and receiving
 * kit_torag from EntityWight when it spawns.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.entity.ai.TimedMeleeAttackGoal
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.EntityType
import net.minecraft.world.World

class EntityTorag(type: EntityType<EntityTorag>, world: World) : EntityWight(type, world, ItemLibrary.kit_torag) {
    override fun registerAttackGoal() {
        this.field_70714_bg.func_75776_a(2, TimedMeleeAttackGoal(this, 1.0, true))
    }
}
