/*
 * Block properties used by RuneItemKit for its altar and ruins blocks. Both use the same material,
 * sound and strength, and the ruins add func_200951_a(15).
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material

internal val RUNE_ALTAR_PROPERTIES: Block.Properties = Block.Properties
    .func_200945_a(Material.field_151576_e)
    .func_200947_a(SoundType.field_185851_d)
    .func_200948_a(-1.0f, 10000.0f)

internal val RUNE_ALTAR_RUINS_PROPERTIES: Block.Properties = Block.Properties
    .func_200945_a(Material.field_151576_e)
    .func_200951_a(15)
    .func_200947_a(SoundType.field_185851_d)
    .func_200948_a(-1.0f, 10000.0f)
