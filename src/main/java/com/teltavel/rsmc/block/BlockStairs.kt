package com.teltavel.rsmc.block

import net.minecraft.block.Block
import net.minecraft.block.BlockState

/** Stairs looking like [modelState] (the planks they are made of). */
class BlockStairs(val modelState: BlockState, properties: Properties) : Block(properties)
