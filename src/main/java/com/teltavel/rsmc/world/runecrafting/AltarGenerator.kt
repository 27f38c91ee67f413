package com.teltavel.rsmc.world.runecrafting

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.FlatLayerInfo

interface AltarGenerator {
    fun generate(world: IWorld)

    /**
     * The default adds no layers and leaves the caller's list as given.
     */
    fun addLayers(layers: MutableList<FlatLayerInfo>) {

    }

    val portals: Array<BlockPos>
}

/** Offsets a position by another (the altar generators' `center + offset`). */
operator fun BlockPos.plus(offset: BlockPos): BlockPos = func_177971_a(offset)
