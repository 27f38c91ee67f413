package com.teltavel.rsmc.world

import net.minecraft.block.BlockState
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader
import net.minecraft.world.IWorld
import net.minecraftforge.common.IPlantable

/**
 * The [CompoundNBT] stored in the world info for this world's dimension.
 */
var IWorld.dimensionData: CompoundNBT
    get() {
        // Both accessors key the compound by this world's dimension, so each dimension keeps
        // separate data.
        val info = func_72912_H()
        val dimension = func_201675_m()
        return info.func_186347_a(dimension.func_186058_p())
    }
    set(value) {
        val info = func_72912_H()
        val dimension = func_201675_m()
        info.func_186345_a(dimension.func_186058_p(), value)
    }

/**
 * If [BlockPos] is air then it sets the specified [BlockState] into that position.
 */
fun IWorld.setIfAir(pos: BlockPos, state: BlockState, flags: Int = 2) {
    if (this.func_175623_d(pos)) {
        func_180501_a(pos, state, flags)
    }
}

/**
 * Checks if an [IPlantable] can be planted at the location.
 * Does boundary checks and other logic to ensure that the [IPlantable] can grow.
 */
fun IWorld.canSustainPlant(pos: BlockPos, plant: IPlantable, height: Int): Boolean {
    // Rejects positions below 1 and any where position + height + 1 reaches maxHeight; e.g. 250 +
    // 5 + 1 = 256 fails when maxHeight is 256.
    if (pos.func_177956_o() < 1 || pos.func_177956_o() + height + 1 >= maxHeight) {
        return false
    }
    return func_180495_p(pos).canSustainPlant(this as IBlockReader, pos, Direction.UP, plant)
}


/**
 * Lets a BlockPos be destructured into three values, in the order of these component functions.
 */
operator fun BlockPos.component1() = this.func_177958_n()

operator fun BlockPos.component2() = this.func_177956_o()

operator fun BlockPos.component3() = this.func_177952_p()
