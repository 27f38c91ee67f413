package com.teltavel.rsmc.util

import com.teltavel.rsmc.item.value
import net.minecraft.item.ItemStack

/**
 * Item values worked out from other items' values, run once every base value is set
 */
object ItemValueMappers {
    private val mappers = mutableListOf<() -> Unit>()

    fun addMapper(mapper: () -> Unit) {
        mappers += mapper
    }

    fun runMappers() {
        // Mappers run in the order they were added.
        mappers.forEach { it() }
    }

    // Outputs without a value of their own are worth their share of the inputs
    fun doRecipeMapping(input: Array<ItemStack>, output: Array<ItemStack>) {
        val outputCount = output.sumOf { it.func_190916_E() }
        // With no outputs there is nothing to share, and no division by zero.
        if (outputCount == 0) return
        val inputValue = input.sumOf { it.func_77973_b().value * it.func_190916_E() }
        output.forEach {
            // Only outputs still worth 0 get a value. Inputs worth 3 × 10 = 30 over 2 outputs set
            // each to 15.
            if (it.func_77973_b().value == 0) it.func_77973_b().value = inputValue / outputCount
        }
    }
}
