/*
 * Display transforms for drawing a block model as an item, one per camera view, built through a
 * compact helper.
 */
package com.teltavel.rsmc.eventhandler

import net.minecraft.client.renderer.Vector3f
import net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType
import net.minecraft.client.renderer.model.ItemTransformVec3f
import net.minecraftforge.common.model.TRSRTransformation

/**
 * Rotation is rx, ry, rz; the only translation is vertical and given in sixteenths, so ty 3
 * becomes 0.1875 and 2.5 becomes 0.15625; scale is the same on all three axes.
 */
private fun transform(rx: Float, ry: Float, rz: Float, ty: Float, scale: Float) =
    TRSRTransformation(ItemTransformVec3f(Vector3f(rx, ry, rz), Vector3f(0f, ty / 16f, 0f), Vector3f(scale, scale, scale)))

/** How a block model is held and shown as an item (the vanilla block/block.json display). */
val BLOCK_TRANSFORMS: Map<TransformType, TRSRTransformation> = mapOf(
    TransformType.GUI to transform(30f, 225f, 0f, 0f, 0.625f),
    TransformType.GROUND to transform(0f, 0f, 0f, 3f, 0.25f),
    TransformType.FIXED to transform(0f, 0f, 0f, 0f, 0.5f),
    TransformType.THIRD_PERSON_RIGHT_HAND to transform(75f, 45f, 0f, 2.5f, 0.375f),
    TransformType.THIRD_PERSON_LEFT_HAND to transform(75f, 45f, 0f, 2.5f, 0.375f),
    TransformType.FIRST_PERSON_RIGHT_HAND to transform(0f, 45f, 0f, 0f, 0.4f),
    TransformType.FIRST_PERSON_LEFT_HAND to transform(0f, 225f, 0f, 0f, 0.4f)
)
