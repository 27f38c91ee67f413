package com.teltavel.rsmc.block

import net.minecraft.block.Block

/** A wooden door. */
class BlockDoor(properties: Properties) : Block(properties)
