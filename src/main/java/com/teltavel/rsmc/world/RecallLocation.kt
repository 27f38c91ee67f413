/*
 * Holds a dimension id and an optional block position and round-trips them through a CompoundNBT
 * under the keys "dimension" and "position". An empty position compound stands for a null
 * position, and it is also written when func_186859_a returns null.
 */
package com.teltavel.rsmc.world

import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.NBTUtil
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos

data class RecallLocation(val dimension: ResourceLocation, val position: BlockPos?) {

    fun writeToNBT(tag: CompoundNBT) {
        tag.func_74778_a("dimension", dimension.toString())

        when (val pos = position) {
            null -> tag.func_218657_a("position", CompoundNBT())
            else -> NBTUtil.func_186859_a(pos)?.let { posTag ->
                tag.func_218657_a("position", posTag)
            } ?: tag.func_218657_a("position", CompoundNBT())
        }
    }

    companion object {
        fun readFromNBT(tag: CompoundNBT): RecallLocation {
            val dim = tag.func_74779_i("dimension")

            val posTag = tag.func_74775_l("position")
            // An empty compound, as written for a null position, has no "X" entry, so pos reads
            // back as null.
            val pos = if (posTag.func_74764_b("X")) NBTUtil.func_186861_c(posTag) else null

            return RecallLocation(ResourceLocation(dim), pos)
        }
    }

}
