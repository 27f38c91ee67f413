package com.teltavel.rsmc.block

import net.minecraft.block.Block
import net.minecraft.util.BlockRenderLayer

/** A storage block of a material (nine bars or gems), drawn in [renderLayer]. */
class BlockStorage(properties: Properties, private val renderLayer: BlockRenderLayer) : Block(properties) {
    /**
     * Uses the layer given at construction instead of the inherited one.
     */
    override fun func_180664_k(): BlockRenderLayer = renderLayer
}
