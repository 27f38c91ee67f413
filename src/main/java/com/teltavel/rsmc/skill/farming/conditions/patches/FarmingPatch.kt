package com.teltavel.rsmc.skill.farming.conditions.patches

import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

/** The ground a plant must be planted on: its [layout] (width x height, seen from above) is shown in the guide. */
interface FarmingPatch {
    val layout: Array<Array<ItemStack>>
    val width: Int
    val height: Int

    fun check(world: IWorld, pos: BlockPos): Boolean
}
