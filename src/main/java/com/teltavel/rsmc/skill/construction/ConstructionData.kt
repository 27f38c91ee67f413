package com.teltavel.rsmc.skill.construction

import net.minecraft.item.Item
import net.minecraft.tags.ItemTags
import net.minecraft.util.ResourceLocation

/**
 * How a construction block is built: its guide category, the nails it uses, whether it is a prefab block
 * ([Prefabs]) and how long crafting it takes.
 */
class ConstructionData(val category: String, val nailValueRequired: Int, val prefabBlock: Boolean, val craftTime: Int) {

    /** The nails used when building with [nails] in the off hand; null when the item is not nails. */
    fun getNailCount(nails: Item): Int? {
        // With no nails needed, any off-hand item passes and uses none.
        if (nailValueRequired <= 0) return 0
        // The rsmc:nails tag is looked up again on every call.
        val tag = ItemTags.func_199903_a().func_199915_b(NAILS)
        if (!tag.func_199685_a_(nails)) return null
        return nailValueRequired
    }

    private companion object {
        val NAILS = ResourceLocation("rsmc", "nails")
    }
}
