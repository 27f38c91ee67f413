/*
 * Ahrim is the wight whose attack goal is a TimedMagicAttackGoal with arguments 1.0 and 8f, added
 * under 2; EntityWight equips kit_ahrim at spawn.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.entity.ai.TimedMagicAttackGoal
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.EntityType
import net.minecraft.world.World

class EntityAhrim(type: EntityType<EntityAhrim>, world: World) : EntityWight(type, world, ItemLibrary.kit_ahrim) {
    override fun registerAttackGoal() {
        this.field_70714_bg.func_75776_a(2, TimedMagicAttackGoal(this, 1.0, 8f))
    }
}
