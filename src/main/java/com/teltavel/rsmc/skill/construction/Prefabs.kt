package com.teltavel.rsmc.skill.construction

import net.minecraft.block.Block
import net.minecraftforge.registries.ForgeRegistries

/**
 * The construction blocks that are prefabs (built ahead and placed whole), loaded at common setup.
 */
object Prefabs {

    /**
     * Filled once, when Prefabs is first used; blocks registered after that are not included.
     */
    val prefabs: List<Block> = ForgeRegistries.BLOCKS.filter { it.construction?.prefabBlock == true }
}
