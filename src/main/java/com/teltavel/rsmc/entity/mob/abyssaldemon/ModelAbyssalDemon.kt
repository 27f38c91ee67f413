/*
 * A single shared model for the abyssal demon. It is built once from body, head, two arms and four
 * legs, and each arm and leg carries two child segments attached with +=. func_78088_a draws only
 * the root parts, and the children follow through their parents. func_212844_a_ writes the head's
 * yaw and pitch and a cosine swing on each leg. Since it is an object, every demon shares these
 * parts, and each call overwrites the angles left by the last one.
 */
package com.teltavel.rsmc.entity.mob.abyssaldemon

import com.teltavel.rsmc.entity.mob.PI_FLOAT
import com.teltavel.rsmc.entity.mob.box
import com.teltavel.rsmc.entity.mob.part
import com.teltavel.rsmc.entity.mob.plusAssign
import com.teltavel.rsmc.entity.mob.rad
import com.teltavel.rsmc.entity.mob.rotation
import com.teltavel.rsmc.entity.mob.rotationPoint

import net.minecraft.client.renderer.entity.model.EntityModel
import net.minecraft.util.math.MathHelper

object ModelAbyssalDemon : EntityModel<EntityAbyssalDemon>() {

    // Texture size must be set before any part is created, parts copy it on construction
    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this block
        // must stay above body.
        field_78090_t = 64
        field_78089_u = 64
    }

    private val body = part.rotationPoint(y = 24f)
        .box(29, 46, -4f, -7.5f, -4.5f, 8, 5, 9)
        .box(24, 26, -2f, -15.5f, -2.5f, 4, 8, 5)
        .box(27, 18, -1f, -17.5f, -1.5f, 2, 2, 3)

    /**
     * The pivot at y = 7 is the point the head turns about when func_212844_a_ sets its yaw and
     * pitch.
     */
    private val head = part.rotationPoint(y = 7f)
        .box(15, 0, -3f, -5.5f, -6.5f, 6, 5, 9)
        .box(46, 0, -3f, -5.5f, 2.5f, 6, 1, 3)

    /**
     * side mirrors the arm: armL gets pivot x = 1.5 and z angle -90°, armR gets x = -1.5 and +90°.
     */
    private val armL = arm(1f)
    private val armR = arm(-1f)

    /**
     * The legs sit at the corners (x ±3.5, z ±4) and are yawed ±45° or ±135° so that each one
     * points outward diagonally.
     */
    private val legBR = leg(-3.5f, 4f, -45f)
    private val legBL = leg(3.5f, 4f, 45f)
    private val legFR = leg(-3.5f, -4f, -135f)
    private val legFL = leg(3.5f, -4f, 135f)

    /**
     * The root holds only the yaw. The animation rewrites the root's x angle, so the segment tilts
     * (-45° upper, 30° lower at pivot (0, -7, 7)) are kept on the children.
     */
    private fun leg(x: Float, z: Float, rotY: Float) =
        part.rotationPoint(x, 21f, z)
            .rotation(y = rotY)
            .apply {
            this += part.rotationPoint(0f, 0f, 0f)
                .box(19, 47, -1f, -10f, -1f, 2, 10, 2)
                .rotation(x = -45f)
        }.apply {
            this += part.rotationPoint(0f, -7f, 7f)
                .box(9, 47, -1f, 0f, -1f, 2, 12, 2)
                .rotation(x = 30f)
        }

    private fun arm(side: Float) =
        part.rotationPoint(1.5f * side, 11f, 0f)
            .rotation(z = -90f * side)
            .box(15, 28, -0.5f, 0.5f, -0.5f, 1, 8, 1)
            .apply {
                this += part.rotationPoint(0f, 8f, -2f)
                    .rotation(z = 90f)
                    .box(2, 31, 0f, -0.5f, -1.5f, 0, 1, 1)
            }
            .apply {
                this += part.rotationPoint(y = 8f)
                    .rotation(x = -90f)
                    .box(8, 31, -0.5f, 0.5f, -0.5f, 1, 2, 1)
            }

    /**
     * entity is ignored, and each root part is drawn at the same scale.
     */
    override fun func_78088_a(entity: EntityAbyssalDemon?, limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scale: Float) {
        body.func_78785_a(scale)
        head.func_78785_a(scale)
        armL.func_78785_a(scale)
        armR.func_78785_a(scale)
        legBR.func_78785_a(scale)
        legBL.func_78785_a(scale)
        legFL.func_78785_a(scale)
        legFR.func_78785_a(scale)
    }

    override fun func_212844_a_(entity: EntityAbyssalDemon, limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scale: Float) {
        super.func_212844_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale)

        // Both inputs are in degrees and are converted to radians.
        head.field_78796_g = netHeadYaw.rad
        head.field_78795_f = headPitch.rad

        // Adding π negates the cosine, so counterSwing = -swing. For example, with limbSwing = 0
        // and limbSwingAmount = 1, swing = 0.7 rad and counterSwing = -0.7 rad.
        val swing = MathHelper.func_76134_b(limbSwing * 0.6662f) * 0.7f * limbSwingAmount
        val counterSwing = MathHelper.func_76134_b(limbSwing * 0.6662f + PI_FLOAT) * 0.7f * limbSwingAmount

        // The diagonal pairs move together: back-right with front-left, and back-left with
        // front-right.
        legBR.field_78795_f = swing
        legBL.field_78795_f = counterSwing

        legFR.field_78795_f = counterSwing
        legFL.field_78795_f = swing
    }
}
