package com.teltavel.rsmc.block

import net.minecraft.block.Block

/** A half block of planks. */
class BlockSlab(properties: Properties) : Block(properties)
