/*
 * Builds a biped armor model whose six parts are rebuilt as boxes sized by modelSize, then
 * re-poses them after the standard biped posing for zombies, skeletons and armor stands. Armor
 * stands copy their stored rotations part by part. Zombies and skeletons share one arm formula
 * that differs only in a divisor and a sign. Subclasses add boxes to the parts built here.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.entity.mob.box
import com.teltavel.rsmc.entity.mob.part
import com.teltavel.rsmc.entity.mob.rad
import com.teltavel.rsmc.entity.mob.rotationPoint

import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.client.renderer.entity.model.RendererModel
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.MobEntity
import net.minecraft.entity.item.ArmorStandEntity
import net.minecraft.entity.monster.SkeletonEntity
import net.minecraft.entity.monster.ZombieEntity
import net.minecraft.util.math.MathHelper
import net.minecraft.util.math.Rotations

open class BaseCustomArmorModel(modelSize: Float, w: Int, h: Int) : BipedModel<LivingEntity>(modelSize, 0.0f, w, h) {

    /**
     * Every box is inflated by modelSize. The four limb parts get a rotationPoint before their box
     * is added, while field_78116_c and field_78115_e get no rotationPoint call.
     */
    init {
    this.field_78116_c = this.part.box(0, 0, -4.0f, -8.0f, -4.0f, 8, 8, 8,  modelSize)
        this.field_78115_e = this.part.box(0, 32, -4.0f, 0.0f, -2.0f, 8, 12, 4,  modelSize)
        this.field_178723_h = this.part.rotationPoint(-5.0f, 2.0f, 0.0f).box(0, 16, -3.0f, -2.0f, -2.0f, 4, 12, 4, modelSize)
        this.field_178724_i = this.part.rotationPoint(5.0f, 2.0f, 0.0f).box(16, 16, -1.0f, -2.0f, -2.0f, 4, 12, 4, modelSize)
        this.field_178721_j = this.part.rotationPoint(-2.0f, 12.0f, 0.0f).box(32, 16, -2.0f, 0.0f, -2.0f, 4, 12, 4, modelSize)
        this.field_178722_k = this.part.rotationPoint(2.0f, 12.0f, 0.0f).box(48, 16, -2.0f, 0.0f, -2.0f, 4, 12, 4, modelSize)
    }

    /**
     * The superclass runs first so the helpers below overwrite its angles. Entities matching none
     * of the three types keep the superclass pose unchanged.
     */
    override fun func_212844_a_(entity: LivingEntity, limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scaleFactor: Float) {
        super.func_212844_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor)

        when(entity) {
            is ZombieEntity -> setZombieAngles(entity, ageInTicks)
            is SkeletonEntity -> setSkeletonAngles(entity, ageInTicks)
            is ArmorStandEntity -> setArmorStandAngles(entity)
        }
    }

    /**
     * Rotation points are set after the rotations. field_178720_f is handed field_78116_c last, so
     * it gets that part's final rotation and point.
     */
    private fun setArmorStandAngles(entity: ArmorStandEntity) {
        setRotation(this.field_78116_c, entity.func_175418_s())
        this.field_78116_c.func_78793_a(0.0f, 1.0f, 0.0f)
        setRotation(this.field_78115_e, entity.func_175408_t())
        setRotation(this.field_178724_i, entity.func_175404_u())
        setRotation(this.field_178723_h, entity.func_175411_v())
        setRotation(this.field_178722_k, entity.func_175403_w())
        this.field_178722_k.func_78793_a(1.9f, 11.0f, 0.0f)
        setRotation(this.field_178721_j, entity.func_175407_x())
        this.field_178721_j.func_78793_a(-1.9f, 11.0f, 0.0f)
        this.field_178720_f.func_217177_a(this.field_78116_c)
    }

    /**
     * Copies the three Rotations components, each converted through rad, into the part's three
     * angle fields in order.
     */
    private fun setRotation(model: RendererModel, rotations: Rotations) {
        model.field_78795_f = rotations.func_179415_b().rad
        model.field_78796_g = rotations.func_179416_c().rad
        model.field_78808_h = rotations.func_179413_d().rad
    }

    /**
     * When func_213398_dR() is false, the arms keep the superclass angles. Otherwise the base
     * pitch is -π/2 ≈ -1.57, and mul = -1 reverses the swing term relative to zombies.
     */
    private fun setSkeletonAngles(entity: MobEntity, ageInTicks: Float) {
        if(!entity.func_213398_dR())
            return

        setMobAngles(ageInTicks, 2.0f, -1.0f)
    }

    /**
     * Zombies are always re-posed: the base pitch is -π/1.5 ≈ -2.09 when func_213398_dR() is true,
     * else -π/2.25 ≈ -1.40.
     */
    private fun setZombieAngles(entity: MobEntity, ageInTicks: Float) {
        setMobAngles(ageInTicks, if (entity.func_213398_dR()) 1.5f else 2.25f, 1.0f)
    }

    private fun setMobAngles(ageInTicks: Float, div: Float, mul: Float) {
        val swing = MathHelper.func_76126_a(this.field_217112_c * 3.1415927f)
        val swingEased = MathHelper.func_76126_a((1.0f - (1.0f - this.field_217112_c) * (1.0f - this.field_217112_c)) * 3.1415927f)
        val armPitch = -3.1415927f / div + mul * (swing * 1.2f - swingEased * 0.4f)
        val armBob = MathHelper.func_76126_a(ageInTicks * 0.067f) * 0.05f

        // The arms mirror each other: armBob is added to one pitch and subtracted from the other,
        // and yaw and roll take opposite signs per arm.
        this.field_178723_h.field_78795_f = armPitch + armBob
        this.field_178724_i.field_78795_f = armPitch - armBob
        val armYaw = 0.1f - swing * 0.6f
        this.field_178723_h.field_78796_g = -armYaw
        this.field_178724_i.field_78796_g = armYaw
        val armRoll = MathHelper.func_76134_b(ageInTicks * 0.09f) * 0.05f + 0.05f
        this.field_178723_h.field_78808_h = armRoll
        this.field_178724_i.field_78808_h = -armRoll
    }
}
