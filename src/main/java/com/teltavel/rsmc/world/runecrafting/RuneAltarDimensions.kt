/*
 * Creates and registers every runecrafting dimension as the object initializes. Each property
 * calls dimension, which wraps the rune name, biome, generator, sky-light flag and optional world
 * time in a RunecraftingDimensionData. It then appends that data to the shared list and registers
 * it with DimensionManager. The list, and so dimensions, follows declaration order. The nested
 * essence mine generator supplies one portal position, builds its structure only once and lays out
 * the flat ground.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.biome.BiomeLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.block.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.FlatLayerInfo
import net.minecraftforge.common.DimensionManager

/**
 * The runecrafting dimensions, one per rune plus the rune essence mine, each registered under
 * `rsmc:runecrafting/<rune>`.
 */
object RuneAltarDimensions {

    /**
     * Has to stay above the dimension properties, because object properties initialize in
     * declaration order and each dimension call appends here.
     */
    private val all = ArrayList<RunecraftingDimensionData>()

    val air = dimension("air", AirAltarGenerator)
    val mind = dimension("mind", MindAltarGenerator)
    val water = dimension("water", WaterAltarGenerator)
    val earth = dimension("earth", EarthAltarGenerator)
    val fire = dimension("fire", FireAltarGenerator)
    val body = dimension("body", BodyAltarGenerator)
    val cosmic = dimension("cosmic", CosmicAltarGenerator, worldTime = 18000L)
    val chaos = dimension("chaos", ChaosAltarGenerator)
    val astral = dimension("astral", AstralAltarGenerator, worldTime = 18000L)
    val nature = dimension("nature", NatureAltarGenerator)
    val law = dimension("law", LawAltarGenerator)
    val death = dimension("death", DeathAltarGenerator)
    val blood = dimension("blood", BloodAltarGenerator)
    val soul = dimension("soul", SoulAltarGenerator)
    val infinity = dimension("infinity", InfinityAltarGenerator)
    val essence = dimension("essence", EssenceMineGenerator)

    val dimensions: List<RunecraftingDimensionData> get() = all

    /**
     * No call passes hasSkyLight, so all sixteen dimensions register with sky light.
     */
    private fun dimension(rune: String, generator: AltarGenerator, hasSkyLight: Boolean = true, worldTime: Long? = null): RunecraftingDimensionData {
        val data = RunecraftingDimensionData(rune, BiomeLibrary.biome_runecrafting, generator, hasSkyLight, worldTime)
        all += data
        DimensionManager.registerDimension(data.resourceLocation, data.dimensionType, null, hasSkyLight)
        return data
    }

    /** The rune essence mine: essence rocks around a return portal. */
    private object EssenceMineGenerator : AltarGenerator {
        private val center = BlockPos(0, 63, 0)
        override val portals: Array<BlockPos> = arrayOf(center.func_177984_a())

        override fun generate(world: IWorld) {
            val portal = ItemLibrary.block_return_portal_rune_essence
            // An existing portal block marks the mine as built, so later teleports skip the
            // rebuild.
            if (world.func_180495_p(portals[0]).func_177230_c() == portal) return
            world.func_180501_a(portals[0], portal.func_176223_P(), 2)
            for (x in -8..8) {
                for (z in -8..8) {
                    // Keeps a ring from radius 5 to 8 at the portal's height: (3,4) gives 25 and
                    // is placed, while (6,6) gives 72 and is not.
                    if (x * x + z * z in 25..64) {
                        world.func_180501_a(center.func_177982_a(x, 1, z), ItemLibrary.block_ore_essence.func_176223_P(), 2)
                    }
                }
            }
        }

        /**
         * One bottom layer and then 63 more fill y 0 to 63, so the ring and portal stand on the
         * surface at y 64.
         */
        override fun addLayers(layers: MutableList<FlatLayerInfo>) {
            layers.add(FlatLayerInfo(1, Blocks.field_150357_h))
            layers.add(FlatLayerInfo(63, Blocks.field_150348_b))
        }
    }
}
