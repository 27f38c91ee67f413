/*
 * Checks how the mod fills biomes with ores, plants, ruins and portals, and how config settings
 * change that. Tests rewrite the common config through configure and rebuild biome features with
 * populateAgain. They then inspect the feature lists of registry biomes, or decorate hand-built
 * chunks and collect their blocks. Biomes are global objects shared by every test, so stop
 * restores default config and features each time. placeAirRuins runs the air ruins feature
 * directly, to check ruin recording and allowMultipleRuins.
 */
package com.teltavel.rsmc.library.feature

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.farming.conditions.environment.UnderwaterEnvironment
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import host.Game
import java.util.Random
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.biome.Biome
import net.minecraft.world.biome.Biomes
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.GenerationSettings
import net.minecraft.world.gen.GenerationStage.Decoration
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.IFeatureConfig
import net.minecraft.world.gen.feature.OreFeatureConfig
import net.minecraft.world.gen.placement.ChanceConfig
import net.minecraft.world.gen.placement.CountRangeConfig
import net.minecraft.world.gen.placement.Placement
import net.minecraftforge.fml.loading.FMLPaths
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WorldGenerationTest {
    private val configFile = FMLPaths.CONFIGDIR.get().resolve("rsmc-common.toml").toFile()
    private val plains = Biomes.field_76772_c
    private val ruinsName = ItemLibrary.kit_air.ruins.registryName.toString()

    @AfterEach
    fun stop() {
        // Order matters: defaults are written first so populateAgain rebuilds features from them,
        // and only then is the fixture stopped.
        configure()
        populateAgain()
        Fixture.stop()
    }

    /** Writes the config file with these settings over the defaults and loads it, as the mod does at start. */
    private fun configure(vararg settings: Pair<String, Any>) {
        // Deleting first makes loadConfigs write a fresh file, so edits always start from
        // defaults; with no settings this just restores them.
        configFile.delete()
        RSMCConfig.loadConfigs()
        var text = configFile.readText()
        // Each key's line keeps its indentation and "key = " and gets the new value, e.g.
        // "runeRuinsChance = <old>" becomes "runeRuinsChance = 1"; a key with no such line leaves
        // the text unchanged.
        for ((key, value) in settings) text = text.replace(Regex("(?m)^(\\s*$key = ).*$"), "$1$value")
        configFile.writeText(text)
        RSMCConfig.loadConfigs()
    }

    /** Common setup's biome population once more (surface structures are only ever added to, so cleared first). */
    private fun populateAgain() {
        for (biome in ForgeRegistries.BIOMES) biome.func_203607_a(Decoration.SURFACE_STRUCTURES).clear()
        FeatureLibrary.populateBiomes()
    }

    private fun Biome.features(stage: Decoration) = func_203607_a(stage).map { it.feature }

    private fun placeAirRuins(world: World, pos: BlockPos): Boolean {
        // The block below the target becomes stone first, giving the feature solid ground, and
        // Random(0) makes each attempt repeatable.
        world.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P())
        return ItemLibrary.kit_air.feature.func_212245_a(world, ChunkGenerator<GenerationSettings>(), Random(0), pos, IFeatureConfig.field_202429_e)
    }

    @Test
    fun `biomes get RS ores, gem rocks, ruins, icy essence portals and RS plants, and the ruins feature records its ruins`() {
        val world = Fixture.start().field_70170_p
        val ores = plains.func_203607_a(Decoration.UNDERGROUND_ORES).map { (it.config as OreFeatureConfig).state.func_177230_c() }
        // List equality: plains must hold exactly the ore kit blocks in kit order followed by gem
        // ore, and no other ore feature.
        assertEquals(ItemLibrary.oreKits.map { it.block } + ItemLibrary.block_ore_gem, ores)

        val forest = Biomes.field_76767_f.features(Decoration.VEGETAL_DECORATION)
        assertTrue(ItemLibrary.kit_wood_common.feature in forest && ItemLibrary.kit_apple.feature in forest)
        assertTrue(ItemLibrary.herbKits.all { it.feature in forest })
        val plainsPlants = plains.features(Decoration.VEGETAL_DECORATION)
        assertTrue(ItemLibrary.cropKits.all { it.feature in plainsPlants } && ItemLibrary.berryKits.all { it.feature in plainsPlants })
        assertTrue(ItemLibrary.seaweed.feature in UnderwaterEnvironment.allowedBiomes[0].features(Decoration.VEGETAL_DECORATION))

        assertTrue(ItemLibrary.kit_air.biomes.all { ItemLibrary.kit_air.feature in it.features(Decoration.SURFACE_STRUCTURES) })
        assertTrue(FeatureLibrary.feature_rune_essence_portal in Biomes.field_76774_n.features(Decoration.SURFACE_STRUCTURES))
        // Portals are added per biome: present in the icy biome above, absent from plains.
        assertFalse(FeatureLibrary.feature_rune_essence_portal in plains.features(Decoration.SURFACE_STRUCTURES))

        val pos = BlockPos(20, 64, 20)
        assertTrue(placeAirRuins(world, pos))
        assertSame(ItemLibrary.kit_air.ruins, world.func_180495_p(pos).func_177230_c())
        // Placing the feature also records its position, so the lookup returns exactly this one.
        assertEquals(listOf(pos), RuinsLocator.getRuins(world, ruinsName))
    }

    /** Lays ground over a chunk of the biome (stone under grass, or under water), decorates it as chunk generation does; its blocks after. */
    private fun decorate(world: World, biome: Biome, chunkX: Int, chunkZ: Int, top: Block = Blocks.field_196658_i): Set<Block> {
        world.setBiome(biome)
        // Grass chunks get stone from y 48 to 62 with grass at 63; water chunks get stone from 48
        // to 55 and eight layers of water from 56 to 63.
        val floor = if (top === Blocks.field_150355_j) 56 else 63
        for (x in 0..15) for (z in 0..15) for (y in 48..63)
            world.func_175656_a(BlockPos(chunkX * 16 + x, y, chunkZ * 16 + z), (if (y < floor) Blocks.field_150348_b else top).func_176223_P())
        Game.decorate(world, chunkX, chunkZ)
        // Keeps only positions inside the chunk, since x shr 4 is the chunk index: x = 37 gives 2,
        // and x = -1 gives -1.
        return world.blockPositions.filter { it.x shr 4 == chunkX && it.z shr 4 == chunkZ }.map { world.func_180495_p(it).func_177230_c() }.toSet()
    }

    @Test
    fun `decorating chunks places ore veins, trees, herbs, crops and ruins on grass, and seaweed under water`() {
        val world = Fixture.start().field_70170_p
        // A ruins chance of 1 gives every decorated chunk a one-in-one chance, so the single
        // air-ruins chunk decorated below can be asserted to contain them.
        configure("runeRuinsChance" to 1)
        populateAgain()
        // Thirty-two chunks in a row make it likely that each randomly placed feature appears at
        // least once.
        val forest = (0..31).flatMap { decorate(world, Biomes.field_76767_f, it, 0) }
        assertTrue(ItemLibrary.oreKits.any { it.block in forest } && ItemLibrary.kit_wood_common.log_gen in forest)
        assertTrue(ItemLibrary.herbKits.any { it.plants.full in forest })
        val plainsBlocks = (0..31).flatMap { decorate(world, plains, it, 1) }
        assertTrue(ItemLibrary.cropKits.any { it.plants.full in plainsBlocks })
        assertTrue(ItemLibrary.seaweed.plants.full in decorate(world, Biomes.field_76771_b, 0, 2, Blocks.field_150355_j))
        assertTrue(ItemLibrary.kit_air.ruins in decorate(world, ItemLibrary.kit_air.biomes[0], 0, 3))
    }

    @Test
    fun `config switches and chances decide ruins and portals, vanilla ores and plants go, allowMultipleRuins decides repeats`() {
        val world = Fixture.start().field_70170_p
        val vanilla = Biome.func_222280_a(Feature.field_202290_aj, OreFeatureConfig(OreFeatureConfig.FillerBlockType.NATURAL_STONE,
            Blocks.field_150348_b.func_176223_P(), 8), Placement.field_215028_n, CountRangeConfig(8, 0, 0, 64))
        // The same vanilla ore feature goes into two stages, and populateAgain must remove it from
        // both.
        plains.func_203611_a(Decoration.UNDERGROUND_ORES, vanilla)
        plains.func_203611_a(Decoration.VEGETAL_DECORATION, vanilla)

        configure("enableRuneAltarRuins" to false, "enableRuneEssencePortals" to false)
        populateAgain()
        assertFalse(vanilla in plains.func_203607_a(Decoration.UNDERGROUND_ORES) || vanilla in plains.func_203607_a(Decoration.VEGETAL_DECORATION))
        // With both switches off, populateAgain clears surface structures and adds none back,
        // leaving them empty in every registered biome.
        assertTrue(ForgeRegistries.BIOMES.all { it.func_203607_a(Decoration.SURFACE_STRUCTURES).isEmpty() })

        configure("runeRuinsChance" to 7, "runeEssencePortalChance" to 9)
        populateAgain()
        // single also requires exactly one ruins entry, which holds only because populateAgain
        // clears surface structures before repopulating.
        val ruins = ItemLibrary.kit_air.biomes[0].func_203607_a(Decoration.SURFACE_STRUCTURES).single { it.feature === ItemLibrary.kit_air.feature }
        assertEquals(7, (ruins.placementConfig as ChanceConfig).chance)
        val portals = Biomes.field_76774_n.func_203607_a(Decoration.SURFACE_STRUCTURES).single { it.feature === FeatureLibrary.feature_rune_essence_portal }
        assertEquals(9, (portals.placementConfig as ChanceConfig).chance)

        configure("allowMultipleRuins" to false)
        // No populateAgain here: this switch takes effect when the feature places, not when biomes
        // are populated.
        assertTrue(placeAirRuins(world, BlockPos(0, 64, 30)))
        // Refused because the placement just above already recorded air ruins in this world.
        assertFalse(placeAirRuins(world, BlockPos(30, 64, 30)))
        configure("allowMultipleRuins" to true)
        assertTrue(placeAirRuins(world, BlockPos(30, 64, 30)))
        // Counts the first and third placements; the refused one was not recorded.
        assertEquals(2, RuinsLocator.getRuinsCount(world, ruinsName))
    }
}
