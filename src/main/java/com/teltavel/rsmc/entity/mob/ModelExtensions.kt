/*
 * Kotlin helpers that build entity model parts by chained calls: each builder returns the same
 * RendererModel, so one expression can set the pivot, add boxes, set angles and attach children.
 * Angles are given in degrees and stored in radians. The helpers do not reorder calls, but a part
 * can only pick up the model's texture size if that size is set before the part is made.
 */
package com.teltavel.rsmc.entity.mob

import net.minecraft.client.renderer.entity.model.EntityModel
import net.minecraft.client.renderer.entity.model.RendererModel
import net.minecraft.client.renderer.model.ModelBox

const val PI_FLOAT = 3.1415927f

/** Degrees to radians. */
val Float.rad get() = this * PI_FLOAT / 180f

/** Radians to degrees. */
val Float.deg get() = this * 180f / PI_FLOAT

/**
 * Makes a part with texture offsets (textOffX, textOffY), gives it the owning model's
 * field_78090_t and field_78089_u, and sets field_78809_i.
 */
fun EntityModel<*>.part(textOffX: Int, textOffY: Int): RendererModel {
    return RendererModel(this, textOffX, textOffY).apply {
        func_78787_b(this@part.field_78090_t, this@part.field_78089_u)
        field_78809_i = true

        // Register the new part with models that keep their own list of parts
        (this@part as? ModelWithPartsList)?.parts?.add(this)
    }
}

/**
 * Only constructs the part: unlike part(textOffX, textOffY), it is never added to a
 * ModelWithPartsList.
 */
val EntityModel<*>.part: RendererModel
    get() = RendererModel(this)

fun RendererModel.box(offX: Float, offY: Float, offZ: Float,
               width: Int, height: Int, depth: Int) = apply { func_78789_a(offX, offY, offZ, width, height, depth) }

/**
 * Appends a ModelBox with its own texture origin (texU, texV). delta and mirror default to 0f and
 * false.
 */
fun RendererModel.box(texU: Int, texV: Int, offX: Float, offY: Float, offZ: Float,
                      width: Int, height: Int, depth: Int,
                      delta: Float = 0f, mirror: Boolean = false) = apply {
    field_78804_l.add(ModelBox(this, texU, texV, offX, offY, offZ, width, height, depth, delta, mirror))
}

fun RendererModel.rotationPoint(x: Float = 0f,
                                y: Float = 0f,
                                z: Float = 0f) = apply { func_78793_a(x, y, z) }

/**
 * Each angle is converted to radians. For example, z = -90f stores -90 × 3.1415927 / 180 ≈ -1.5708
 * in field_78808_h.
 */
fun RendererModel.rotation(x: Float = 0f,
                           y: Float = 0f,
                           z: Float = 0f) = apply {
    field_78795_f = x.rad
    field_78796_g = y.rad
    field_78808_h = z.rad
}

/**
 * Attaches the receiver under parent and returns the receiver. plusAssign works the other way
 * round: parent += child.
 */
fun RendererModel.childOf(parent: RendererModel) = apply { parent.func_78792_a(this) }

operator fun RendererModel.plusAssign(child: RendererModel) { func_78792_a(child) }
