/*
 * Supplies a return-position lookup that ignores both its world and location arguments and answers
 * null on every call.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** Never yields a return position. */
internal object ItemLibraryBlockReturnPortalRuneEssenceClosure : (World, ResourceLocation) -> BlockPos? {
    /**
     * Null here is the only possible result.
     */
    override fun invoke(world: World, current: ResourceLocation): BlockPos? = null
}
