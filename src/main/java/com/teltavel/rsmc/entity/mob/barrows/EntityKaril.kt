/*
 * Karil is the ranged wight: it adds a TimedRangedAttackGoal with arguments 1.0 and 16f under 2,
 * and at spawn also fills its ammo slot with a bolt rack.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.ai.TimedRangedAttackGoal
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.EntityType
import net.minecraft.entity.ILivingEntityData
import net.minecraft.entity.SpawnReason
import net.minecraft.nbt.CompoundNBT
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.IWorld
import net.minecraft.world.World

class EntityKaril(type: EntityType<EntityKaril>, world: World) : EntityWight(type, world, ItemLibrary.kit_karil) {
    override fun registerAttackGoal() {
        this.field_70714_bg.func_75776_a(2, TimedRangedAttackGoal(this, 1.0, 16f))
    }

    override fun func_213386_a(
        world: IWorld,
        difficulty: DifficultyInstance,
        reason: SpawnReason,
        spawnData: ILivingEntityData?,
        nbt: CompoundNBT?
    ): ILivingEntityData? {
        val retVal = super.func_213386_a(world, difficulty, reason, spawnData, nbt)

        // Runs after super, which equips kit_karil, so this assignment is the last write to the
        // ammo slot at spawn; retVal is the spawnData that EntityWight hands back unchanged.
        rsmc.equipment.inventory.ammo = ItemLibrary.item_barrows_bolt_rack.getStack()

        return retVal
    }

}
