/*
 * Defines a dimension whose biome, terrain layers, sky light, sun angle and spawn all come from a
 * RunecraftingDimensionData instance. The chunk generator starts from flat-world settings, lets
 * the data's AltarGenerator append its layers, and pairs them with a single-biome provider. Every
 * spawn lookup returns one of that generator's portal positions, and a client-only hook derives a
 * colour from the sun angle.
 */
package com.teltavel.rsmc.world.runecrafting

import kotlin.math.cos
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.ChunkPos
import net.minecraft.util.math.MathHelper
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.minecraft.world.biome.provider.BiomeProviderType
import net.minecraft.world.biome.provider.SingleBiomeProviderSettings
import net.minecraft.world.dimension.Dimension
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.ChunkGeneratorType
import net.minecraft.world.gen.FlatGenerationSettings
import net.minecraft.world.gen.GenerationSettings
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

class RunecraftingDimension(
    world: World,
    type: DimensionType,
    val data: RunecraftingDimensionData
) : Dimension(world, type) {

    /**
     * Order matters: the biome is set and the generator's layers are appended before func_82645_d
     * runs, and the biome provider is then built from the settings' biome, so both terrain and
     * biome follow data.
     */
    override fun func_186060_c(): ChunkGenerator<out GenerationSettings> {
        val settings = ChunkGeneratorType.field_205489_f.func_205483_a() as FlatGenerationSettings
        settings.func_82647_a(data.biome)
        val layers = settings.func_82650_c()
        data.generator.addLayers(layers)
        settings.func_82645_d()
        val biomeLayerSettings = BiomeProviderType.field_205461_c.func_205458_a() as SingleBiomeProviderSettings
        val provider = BiomeProviderType.field_205461_c.func_205457_a(biomeLayerSettings.func_205436_a(settings.func_82648_a()))
        return ChunkGeneratorType.field_205489_f.create(field_76579_a, provider, settings)
    }

    /**
     * Left empty so the spawn can't be moved; getSpawnPoint always answers from the portal list.
     */
    override fun setSpawnPoint(pos: BlockPos?) {}

    /**
     * Picks a random portal on each call, so with one portal, as in both shown generators, the
     * result is fixed; an empty portals array makes random() throw NoSuchElementException.
     */
    override fun getSpawnPoint(): BlockPos {
        return data.generator.portals.random()
    }

    /**
     * Ignores the chunk and the flag and reuses the portal spawn, as the next override does for
     * coordinates.
     */
    override fun func_206920_a(chunkPosIn: ChunkPos, checkValid: Boolean): BlockPos {
        return getSpawnPoint()
    }

    override fun func_206921_a(posX: Int, posZ: Int, checkValid: Boolean): BlockPos {
        return getSpawnPoint()
    }

    override fun func_191066_m(): Boolean {
        return data.hasSkyLight
    }

    override fun func_76563_a(worldTime: Long, partialTicks: Float): Float {
        // A non-null data.worldTime freezes the angle at that tick. For example, 6000 gives
        // 6000/24000 - 0.25 = 0, so both terms are 0 and the result is 0; 18000 gives 0.5, a
        // cosine term of 0.5, and (1.0 + 0.5) / 3 = 0.5.
        val time = data.worldTime ?: worldTime
        val timeOfDay = MathHelper.func_181162_h(time / 24000.0 - 0.25)
        val unmodifiedTimeOfDay: Double = 0.5 - cos(timeOfDay * Math.PI) / 2.0
        return ((timeOfDay * 2.0) + unmodifiedTimeOfDay).toFloat() / 3.0f
    }

    override fun func_76569_d(): Boolean {
        return false
    }

    override fun getSkyColor(cameraPos: BlockPos?, partialTicks: Float): Vec3d {
        return super.getSkyColor(cameraPos, partialTicks)
    }

    @OnlyIn(Dist.CLIENT)
    override fun func_76562_b(celestialAngle: Float, partialTicks: Float): Vec3d {
        // f is the angle's cosine doubled, shifted by 0.5 and clamped to 0..1. Angle 0 gives f = 1
        // and a result of (0.7529412, 0.84705883, 1.0); angle 0.5 gives f = 0, leaving only the
        // floor factors 0.06 and 0.09.
        val f = MathHelper.func_76131_a(MathHelper.func_76134_b(celestialAngle * 6.2831855f) * 2.0f + 0.5f, 0.0f, 1.0f)
        val f1 = 0.7529412 * (f * 0.94 + 0.06)
        val f2 = 0.84705883 * (f * 0.94 + 0.06)
        val f3 = f * 0.91 + 0.09
        return Vec3d(f1, f2, f3)
    }

    override fun func_76567_e(): Boolean {
        return false
    }

    @OnlyIn(Dist.CLIENT)
    override fun func_76568_b(x: Int, z: Int): Boolean {
        return false
    }
}
