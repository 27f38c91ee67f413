/*
 * A hostile monster. Its save and load overrides defer wholly to the superclass. It sets up
 * swimming, a timed melee attack, wandering and looking around, and fights back against whatever
 * hurts it. It also sets one attribute's base value and returns fixed sounds. No extra fields are
 * kept, so nothing beyond the superclass's state is persisted.
 */
package com.teltavel.rsmc.entity.mob.abyssaldemon

import com.teltavel.rsmc.entity.ai.TimedMeleeAttackGoal
import net.minecraft.entity.EntityType
import net.minecraft.entity.SharedMonsterAttributes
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
import net.minecraft.world.World

class EntityAbyssalDemon(type: EntityType<EntityAbyssalDemon>,
                         world: World) :
    MonsterEntity(type, world) {

    /**
     * Only calls super, so no state beyond the superclass's is written.
     */
    override fun func_213281_b(compound: CompoundNBT) {
        super.func_213281_b(compound)
    }

    override fun func_70037_a(compound: CompoundNBT) {
        super.func_70037_a(compound)
    }

    /**
     * A lower number means a higher priority. Swimming comes first, then the melee attack at speed
     * 1.0, then wandering at 0.8. Looking at a player within 8 blocks and looking around at random
     * share priority 4.
     */
    override fun func_184651_r() {
        field_70714_bg.func_75776_a(1, SwimGoal(this))
        field_70714_bg.func_75776_a(2, TimedMeleeAttackGoal(this, 1.0, true))
        field_70714_bg.func_75776_a(3, WaterAvoidingRandomWalkingGoal(this, 0.8))
        field_70714_bg.func_75776_a(4, LookAtGoal(this, PlayerEntity::class.java, 8f))
        field_70714_bg.func_75776_a(4, LookRandomlyGoal(this))

        // The second selector has a single goal: it picks as target whoever last hurt this entity.
        field_70715_bh.func_75776_a(1, HurtByTargetGoal(this))
    }

    override fun func_110147_ax() {
        super.func_110147_ax()
        // This runs after super, so the 0.25 replaces any default base value registered there.
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25)
    }

    /**
     * Returns the same sound whatever the damage source.
     */
    override fun func_184601_bQ(damageSourceIn: DamageSource): SoundEvent? {
        return SoundEvents.field_187570_aq
    }

    override fun func_184615_bR(): SoundEvent? {
        return SoundEvents.field_187568_ap
    }
}
