/*
 * Shared base for the barrows wights: it builds the common AI, lets each subclass add one attack
 * goal, equips the kit passed to its constructor at spawn, and sets shared attribute values and
 * sounds. Because func_184651_r is final, subclasses supply only registerAttackGoal and cannot
 * change the common goals.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import net.minecraft.entity.EntityType
import net.minecraft.entity.ILivingEntityData
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.SpawnReason
import net.minecraft.entity.ai.goal.HurtByTargetGoal
import net.minecraft.entity.ai.goal.LookAtGoal
import net.minecraft.entity.ai.goal.LookRandomlyGoal
import net.minecraft.entity.ai.goal.SwimGoal
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal
import net.minecraft.entity.monster.MonsterEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.DamageSource
import net.minecraft.util.SoundEvent
import net.minecraft.util.SoundEvents
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.IWorld
import net.minecraft.world.World

abstract class EntityWight(type: EntityType<out EntityWight>, world: World, private val kit: BarrowsItemKit) : MonsterEntity(type, world) {
    final override fun func_184651_r() {
        this.field_70714_bg.func_75776_a(1, SwimGoal(this))
        this.field_70714_bg.func_75776_a(3, WaterAvoidingRandomWalkingGoal(this, 1.0))
        this.field_70714_bg.func_75776_a(4, LookAtGoal(this, PlayerEntity::class.java, 8f))
        this.field_70714_bg.func_75776_a(4, LookRandomlyGoal(this))
        this.field_70715_bh.func_75776_a(1, HurtByTargetGoal(this))
        // Called last, so the subclass goal is added after the common ones; subclasses use the
        // number 2, between the swim goal at 1 and walking at 3.
        registerAttackGoal()
    }

    abstract fun registerAttackGoal()

    override fun func_213386_a(
        world: IWorld,
        difficulty: DifficultyInstance,
        reason: SpawnReason,
        spawnData: ILivingEntityData?,
        nbt: CompoundNBT?
    ): ILivingEntityData? {
        // Skips super, so equipping the kit is the only spawn work here and the incoming spawnData
        // is returned unchanged; EntityKaril's ammo assignment runs after this.
        kit.equipToEntity(this)

        return spawnData
    }

    override fun func_110147_ax() {
        super.func_110147_ax()

        // After super has run, two shared monster attributes get base values 0.25 and 10.0 for
        // every wight.
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25)
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10.0)
    }

    /**
     * Same sound for every damage source.
     */
    override fun func_184601_bQ(damageSourceIn: DamageSource): SoundEvent? {
        return SoundEvents.field_187570_aq
    }

    override fun func_184615_bR(): SoundEvent? {
        return SoundEvents.field_187568_ap
    }
}
