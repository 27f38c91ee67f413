package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** Looks up the runecrafting ruins position for the given world. */
internal object ItemLibraryBlockReturnPortalRuinsClosure : (World, ResourceLocation) -> BlockPos? {
    /**
     * A null from RuinsLocator is passed through unchanged, so callers must handle a missing
     * position.
     */
    override fun invoke(world: World, current: ResourceLocation): BlockPos? =
        RuinsLocator.findRuinsForWorld(world, current)
}
