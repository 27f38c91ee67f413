/*
 * Builds the Block.Properties used by the wood kit's blocks. Logs take their material and hardness
 * from the caller. Constructed blocks use one fixed material and a hardness of 2.0. Both need an
 * axe at a harvest level the caller chooses.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.ItemFactories
import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraftforge.common.ToolType

/** Logs: cut with an axe of at least [harvestLevel]. */
internal fun logProps(material: Material, hardness: Float, harvestLevel: Int): Block.Properties = Block.Properties
    .func_200945_a(material)
    .func_200947_a(SoundType.field_185848_a)
    .func_200948_a(hardness, 10000.0f)
    .harvestLevel(harvestLevel)
    .harvestTool(ToolType.AXE)

/** Constructed wooden blocks (planks, bins). */
internal fun conProps(harvestLevel: Int): Block.Properties = Block.Properties
    .func_200945_a(Material.field_151575_d)
    .func_200947_a(SoundType.field_185848_a)
    .func_200948_a(2.0f, 10000.0f)
    .harvestLevel(harvestLevel)
    .harvestTool(ToolType.AXE)

/**
 * A getter, so every read returns whatever ItemFactories.leavesProperties yields at that moment,
 * not a value captured when this file loads.
 */
internal val LEAVES_PROPERTIES: Block.Properties get() = ItemFactories.leavesProperties

/**
 * Also a getter, so every read builds a new chain and callers never share one instance.
 */
internal val SAPLING_PROPERTIES: Block.Properties get() = Block.Properties
    .func_200945_a(Material.field_151585_k)
    .func_200947_a(SoundType.field_185850_c)
    .func_200942_a()
    .func_200944_c()
