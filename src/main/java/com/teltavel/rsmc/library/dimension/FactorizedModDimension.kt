package com.teltavel.rsmc.library.dimension

import java.util.function.BiFunction
import net.minecraft.world.World
import net.minecraft.world.dimension.Dimension
import net.minecraft.world.dimension.DimensionType
import net.minecraftforge.common.ModDimension

/** A mod dimension whose worlds' [Dimension] is made by [factory]. */
class FactorizedModDimension(private val factory: (World, DimensionType) -> Dimension) : ModDimension() {
    /**
     * Wraps the Kotlin function in the Java BiFunction that ModDimension returns.
     */
    override fun getFactory(): BiFunction<World, DimensionType, out Dimension> = BiFunction(factory)
}
