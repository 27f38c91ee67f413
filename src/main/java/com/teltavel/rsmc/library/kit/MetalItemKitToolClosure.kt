/*
 * Tests whether the value a block state returns from func_185904_a() appears in the given array,
 * using equality; an empty array matches no block.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.block.BlockState
import net.minecraft.block.material.Material

internal class MetalItemKitToolClosure(private val materials: Array<Material>) : (BlockState) -> Boolean {
    override fun invoke(block: BlockState) = materials.contains(block.func_185904_a())
}
