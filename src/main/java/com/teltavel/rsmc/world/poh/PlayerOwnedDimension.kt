/*
 * Defines a dimension whose terrain is a flat world in one biome, made of 64 stacked layers, with
 * a fixed spawn at (0, 66, 0) that the setter and both position lookups never change.
 * func_186060_c fills the flat settings and wraps them with a single-biome provider to build the
 * generator. The other overrides either return constants or derive a day-cycle value and a colour
 * from the world time and celestial angle.
 */
package com.teltavel.rsmc.world.poh

import net.minecraft.block.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.ChunkPos
import net.minecraft.util.math.MathHelper
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.minecraft.world.biome.Biomes
import net.minecraft.world.biome.provider.BiomeProviderType
import net.minecraft.world.biome.provider.SingleBiomeProviderSettings
import net.minecraft.world.dimension.Dimension
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.ChunkGeneratorType
import net.minecraft.world.gen.FlatGenerationSettings
import net.minecraft.world.gen.FlatLayerInfo
import net.minecraft.world.gen.GenerationSettings
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

class PlayerOwnedDimension(world: World, type: DimensionType) : Dimension(world, type) {

    override fun func_186060_c(): ChunkGenerator<out GenerationSettings> {
        val settings = ChunkGeneratorType.field_205489_f.func_205483_a() as FlatGenerationSettings
        settings.func_82647_a(Biomes.field_76772_c)

        // Layers go into the settings' own list bottom first, giving 1 + 59 + 3 + 1 = 64 layers,
        // and func_82645_d is called only after all four are added.
        val layers = settings.func_82650_c()
        layers.add(FlatLayerInfo(1, Blocks.field_150357_h))
        layers.add(FlatLayerInfo(59, Blocks.field_150348_b))
        layers.add(FlatLayerInfo(3, Blocks.field_150346_d))
        layers.add(FlatLayerInfo(1, Blocks.field_196658_i))
        settings.func_82645_d()

        val biomeProviderSettings = (BiomeProviderType.field_205461_c.func_205458_a() as SingleBiomeProviderSettings)
            .func_205436_a(settings.func_82648_a())

        return ChunkGeneratorType.field_205489_f.create(field_76579_a, BiomeProviderType.field_205461_c.func_205457_a(biomeProviderSettings), settings)
    }

    override fun getSpawnPoint(): BlockPos {
        return BlockPos(0, 66, 0)
    }

    /**
     * The passed position is discarded, so getSpawnPoint keeps returning (0, 66, 0).
     */
    override fun setSpawnPoint(pos: BlockPos?) {
    }

    /**
     * Both lookups ignore their chunk or column arguments and checkValid, and return the same
     * fixed spawn.
     */
    override fun func_206920_a(chunkPosIn: ChunkPos, checkValid: Boolean): BlockPos? {
        println("findSpawn1")
        return BlockPos(0, 66, 0)
    }

    override fun func_206921_a(posX: Int, posZ: Int, checkValid: Boolean): BlockPos? {
        println("findSpawn2")
        return BlockPos(0, 66, 0)
    }


    /**
     * Divides worldTime by 24000 so one cycle spans 24000 ticks, shifted back a quarter cycle,
     * then blends f1 with the cosine-eased f2 in a 2:1 ratio. For example, f1 = 0 gives 0, f1 =
     * 0.5 gives f2 = 0.5 and (1 + 0.5) / 3 = 0.5, and f1 = 1 gives (2 + 1) / 3 = 1.
     */
    override fun func_76563_a(worldTime: Long, partialTicks: Float): Float {
        val f1 = MathHelper.func_181162_h(worldTime / 24000.0 - 0.25)
        val f2 = 0.5 - Math.cos(f1 * Math.PI) / 2.0
        return (f1 * 2.0 + f2).toFloat() / 3.0f
    }

    override fun func_76569_d(): Boolean {
        return false
    }

    @OnlyIn(Dist.CLIENT)
    override fun func_76562_b(celestialAngle: Float, partialTicks: Float): Vec3d {
        // f comes from the celestial angle scaled by 2π, passed with bounds 0 and 1 to
        // func_76131_a. Each channel is linear in f, so f = 1 gives (0.7529412, 0.84705883, 1.0)
        // and f = 0 gives about (0.045, 0.051, 0.09).
        val f = MathHelper.func_76131_a(MathHelper.func_76134_b(celestialAngle * (Math.PI.toFloat() * 2f)) * 2.0f + 0.5f, 0.0f, 1.0f)
        val f1 = 0.7529412 * (f * 0.94 + 0.06)
        val f2 = 0.84705883 * (f * 0.94 + 0.06)
        val f3 = f * 0.91 + 0.09
        return Vec3d(f1, f2, f3)
    }

    override fun func_76567_e(): Boolean {
        return true
    }

    @OnlyIn(Dist.CLIENT)
    override fun func_76568_b(x: Int, z: Int): Boolean {
        return false
    }

}
