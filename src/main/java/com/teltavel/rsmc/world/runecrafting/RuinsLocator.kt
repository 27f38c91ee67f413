package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.dimensionData
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.LongNBT
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.World

/**
 * Where the rune altar ruins of each world are, kept in the world's dimension data by ruins block name.
 */
object RuinsLocator {

    private const val KEY = "altarRuins"

    fun addAltarRuins(world: IWorld, ruinsName: String, pos: BlockPos) {
        val data = world.dimensionData
        val ruins = data.func_74775_l(KEY)
        // Type 4 asks for long tags. A missing or differently typed entry comes back as an empty
        // list.
        val list = ruins.func_150295_c(ruinsName, 4)
        list.add(LongNBT(pos.toLong()))
        // Written back at each level, so a newly made list or compound is stored too.
        ruins.func_218657_a(ruinsName, list)
        data.func_218657_a(KEY, ruins)
        world.dimensionData = data
    }

    fun getRuinsCount(world: IWorld, ruinsName: String): Int = getRuins(world, ruinsName).size

    /** The ruins in [world] that lead to the runecrafting dimension [dim], or null. */
    fun findRuinsForWorld(world: World, dim: ResourceLocation): BlockPos? {
        val kit = ItemLibrary.runeKits.firstOrNull { it.dimensionData.resourceLocation == dim } ?: return null
        // When several ruins are recorded, the first one stored wins.
        return getRuins(world, kit.ruins.registryName.toString()).firstOrNull()
    }

    fun getRuins(world: IWorld, ruinsName: String): List<BlockPos> {
        val ruins: CompoundNBT = world.dimensionData.func_74775_l(KEY)
        val list = ruins.func_150295_c(ruinsName, 4)
        // Each entry is a position packed by BlockPos.toLong.
        return (0 until list.size).map { BlockPos.fromLong((list[it] as LongNBT).func_150291_c()) }
    }
}
