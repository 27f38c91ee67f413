/*
 * Bundles the settings for one rune's dimension: its name, biome, altar generator, whether it has
 * sky light, and an optional fixed time. From the name it derives a resource location and a
 * dimension type whose factory builds a RunecraftingDimension backed by this same object.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.dimension.FactorizedModDimension
import com.teltavel.rsmc.library.pre
import net.minecraft.util.ResourceLocation
import net.minecraft.world.biome.Biome

/**
 * If worldTime is left null, the dimension's sun angle follows the world's real time.
 */
class RunecraftingDimensionData(val runeName: String, val biome: Biome, val generator: AltarGenerator, val hasSkyLight: Boolean = true, val worldTime: Long? = null) {

    /**
     * For runeName "water" this yields rsmc:runecrafting/water.
     */
    val resourceLocation: ResourceLocation = ResourceLocation("rsmc", "runecrafting/$runeName")
    /**
     * Created once per data object; the lambda passes this, so every dimension it builds reads the
     * same data.
     */
    val dimensionType = FactorizedModDimension { world, type ->
        RunecraftingDimension(world, type, this)
    }.pre("dimension_runecrafting_$runeName")
}
