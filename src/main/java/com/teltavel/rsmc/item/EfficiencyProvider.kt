package com.teltavel.rsmc.item

import net.minecraft.block.BlockState
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/** A tool that changes how fast its holder breaks a block; below zero it cannot break it. */
interface EfficiencyProvider {
    /**
     * Called with the holder, the tool stack and the state of the block being broken.
     */
    fun getEfficiencyModifier(entity: LivingEntity, stack: ItemStack, state: BlockState): Float
}
