/*
 * Registers the mod's features and rebuilds biome generation. The Forge registry event is handed
 * to the Library base, and populateBiomes empties each biome's underground-ore and
 * vegetal-decoration stages before adding ores, rune altars and essence portals, herbs, crops,
 * bushes, fruit and trees. Every plant goes through one of two helpers at the bottom, which differ
 * only in the placement config they use: a ChanceConfig or a FrequencyConfig. Ores use a
 * CountRangeConfig instead. Kit lists come from ItemLibrary and the flags come from RSMCConfig;
 * both are read when populateBiomes runs, so they must be ready before it is called.
 */
package com.teltavel.rsmc.library.feature

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.farming.conditions.environment.UnderwaterEnvironment
import com.teltavel.rsmc.world.gen.feature.RuneEssencePortalFeature
import net.minecraft.block.Block
import net.minecraft.world.biome.Biome
import net.minecraft.world.biome.Biomes
import net.minecraft.world.biome.DefaultBiomeFeatures
import net.minecraft.world.gen.GenerationStage
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.IFeatureConfig
import net.minecraft.world.gen.feature.NoFeatureConfig
import net.minecraft.world.gen.feature.OreFeatureConfig
import net.minecraft.world.gen.placement.ChanceConfig
import net.minecraft.world.gen.placement.CountRangeConfig
import net.minecraft.world.gen.placement.FrequencyConfig
import net.minecraft.world.gen.placement.Placement
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.registries.ForgeRegistries

/**
 * Being a Kotlin object, it is built once, on first access, along with the feature field below.
 */
object FeatureLibrary : Library<Feature<*>>() {

    /**
     * Forge calls this only if the object is registered on the event bus. The event is passed
     * unchanged to onRegister from Library.
     */
    @SubscribeEvent
    fun onRegisterFeatures(event: RegistryEvent.Register<Feature<*>>) {
        onRegister(event)
    }

    /**
     * addRuneAltarFeatures places this instance. The string given to pre is not the same as the
     * property name.
     */
    val feature_rune_essence_portal: RuneEssencePortalFeature
                = RuneEssencePortalFeature pre "feature_rune_essence"

    private fun removeVanillaFeatures() {

        fun clearFeatures(biome: Biome, stage: GenerationStage.Decoration) {

            // Clears, in place, the collection that func_203607_a returns for the stage. Only the
            // two stages below are emptied, so every other stage, SURFACE_STRUCTURES included,
            // keeps its entries.
            biome.func_203607_a(stage).clear()
        }

        // Walks every biome in the Forge registry at call time, so biomes added by other mods are
        // cleared as well.
        for (biome in ForgeRegistries.BIOMES) {

            clearFeatures(biome, GenerationStage.Decoration.UNDERGROUND_ORES)
            clearFeatures(biome, GenerationStage.Decoration.VEGETAL_DECORATION)
        }
    }

    private fun addOreFeatures() {

        fun addOre(biome: Biome, block: Block, maxVein: Int, maxHeight: Int, count: Int) {

            // Each ore becomes an OreFeatureConfig that targets NATURAL_STONE filler, takes the
            // block's state from func_176223_P and uses maxVein as the vein size.
            // CountRangeConfig(count, 0, 0, maxHeight) sets the number of attempts and caps their
            // height at maxHeight.
            biome.func_203611_a(GenerationStage.Decoration.UNDERGROUND_ORES,
                Biome.func_222280_a(Feature.field_202290_aj,
                    OreFeatureConfig(OreFeatureConfig.FillerBlockType.NATURAL_STONE, block.func_176223_P(), maxVein),
                    Placement.field_215028_n,
                    CountRangeConfig(count, 0, 0, maxHeight)))
        }

        // The ore stage is empty at this point, so the loop rebuilds it. It first calls
        // DefaultBiomeFeatures.func_222326_g, then adds one entry per ore kit, then adds the gem
        // ore.
        for (biome in ForgeRegistries.BIOMES.values) {

            DefaultBiomeFeatures.func_222326_g(biome)

            for (ore in ItemLibrary.oreKits) {

                addOre(biome, ore.block, ore.maxVein, ore.maxHeight, ore.count)
            }

            // The gem ore uses fixed numbers rather than kit fields: veins of up to 4 blocks, 4
            // attempts, and heights capped at 64.
            addOre(biome, ItemLibrary.block_ore_gem, 4, 64, 4)
        }
    }

    private fun addRuneAltarFeatures() {

        // Both flags are read each time this runs, so a config change only takes effect on the
        // next call.
        if (RSMCConfig.enableRuneAltarRuins.get()) {

            // Each rune kit adds its own biome features. This file sets neither their stage nor
            // their placement.
            for (kit in ItemLibrary.runeKits)
                kit.addBiomeFeatures()
        }

        if (RSMCConfig.enableRuneEssencePortals.get()) {

            // The configured portal is built once, so every ICY biome shares one instance. Its
            // chance value comes straight from config.
            val feature = Biome.func_222280_a(
                    feature_rune_essence_portal,
                    IFeatureConfig.field_202429_e,
                    Placement.field_215026_l,
                    ChanceConfig(RSMCConfig.runeEssencePortalChance.get()))

            // Portals go to every ICY-category biome in field_201870_ab, in SURFACE_STRUCTURES.
            // removeVanillaFeatures does not clear that stage, so each call to populateBiomes adds
            // another portal entry.
            Biome.field_201870_ab.filter { it.func_201856_r() == Biome.Category.ICY }.forEach {
                it.func_203611_a(GenerationStage.Decoration.SURFACE_STRUCTURES, feature)
            }
        }
    }

    private fun addBushFeatures() {

        // Each of these three biomes gets every berry kit, each at that kit's own featureChance.
        for (biome in arrayOf(Biomes.field_76772_c, Biomes.field_76767_f, Biomes.field_185441_Q)) {

            for (bush in ItemLibrary.berryKits)
                addVegetationWithChance(biome, bush.feature, bush.featureChance)
        }
    }

    private fun addFruitFeatures() {

        // Every fruit uses a fixed chance of 50, whatever the kit. Each biome group gets its own
        // set of fruits.
        for (biome in arrayOf(Biomes.field_76767_f, Biomes.field_150583_P, Biomes.field_150582_Q,
                Biomes.field_150585_R, Biomes.field_185430_ab)) {

            addVegetationWithChance(biome, ItemLibrary.kit_apple.feature, 50)
            addVegetationWithChance(biome, ItemLibrary.kit_orange.feature, 50)
            addVegetationWithChance(biome, ItemLibrary.kit_cherry.feature, 50)
        }

        for (biome in arrayOf(Biomes.field_76782_w, Biomes.field_76792_x)) {

            addVegetationWithChance(biome, ItemLibrary.kit_banana.feature, 50)
            addVegetationWithChance(biome, ItemLibrary.kit_pineapple.feature, 50)
            addVegetationWithChance(biome, ItemLibrary.kit_curry.feature, 50)
        }

        for (biome in arrayOf(Biomes.field_76769_d, Biomes.field_76786_s, Biomes.field_185442_R, Biomes.field_76787_r)) {

            addVegetationWithChance(biome, ItemLibrary.kit_papaya.feature, 50)
            addVegetationWithChance(biome, ItemLibrary.kit_coconut.feature, 50)
        }
    }

    /**
     * Each call adds a separate entry, so a biome listed in several groups stacks trees rather
     * than replacing them. For example, field_76767_f gets common wood at frequency 4 and oak at
     * 2, then yew at chance 25, magic at 50 and elder at 75.
     */
    private fun addTreeFeatures() {

        /*
         * Common Wood
         */
        addVegetationWithFrequency(Biomes.field_76767_f, ItemLibrary.kit_wood_common.feature, 4)
        addVegetationWithFrequency(Biomes.field_150585_R, ItemLibrary.kit_wood_common.feature, 8)
        addVegetationWithFrequency(Biomes.field_185430_ab, ItemLibrary.kit_wood_common.feature, 8)
        addVegetationWithFrequency(Biomes.field_76785_t, ItemLibrary.kit_wood_common.feature, 4)
        addVegetationWithFrequency(Biomes.field_150580_W, ItemLibrary.kit_wood_common.feature, 2)
        addVegetationWithFrequency(Biomes.field_76768_g, ItemLibrary.kit_wood_common.feature, 8)
        addVegetationWithFrequency(Biomes.field_76784_u, ItemLibrary.kit_wood_common.feature, 8)
        addVegetationWithFrequency(Biomes.field_150590_f, ItemLibrary.kit_wood_common.feature, 4)
        addVegetationWithFrequency(Biomes.field_150584_S, ItemLibrary.kit_wood_common.feature, 4)
        addVegetationWithFrequency(Biomes.field_150579_T, ItemLibrary.kit_wood_common.feature, 4)
        addVegetationWithFrequency(Biomes.field_185431_ac, ItemLibrary.kit_wood_common.feature, 2)
        addVegetationWithFrequency(Biomes.field_185432_ad, ItemLibrary.kit_wood_common.feature, 8)
        addVegetationWithFrequency(Biomes.field_185433_ae, ItemLibrary.kit_wood_common.feature, 8)
        addVegetationWithFrequency(Biomes.field_150578_U, ItemLibrary.kit_wood_common.feature, 8)
        addVegetationWithFrequency(Biomes.field_150581_V, ItemLibrary.kit_wood_common.feature, 8)
        addVegetationWithFrequency(Biomes.field_76775_o, ItemLibrary.kit_wood_common.feature, 1)
        addVegetationWithFrequency(Biomes.field_76782_w, ItemLibrary.kit_wood_common.feature, 12)
        addVegetationWithFrequency(Biomes.field_76792_x, ItemLibrary.kit_wood_common.feature, 12)
        addVegetationWithFrequency(Biomes.field_185446_X, ItemLibrary.kit_wood_common.feature, 12)
        addVegetationWithFrequency(Biomes.field_150574_L, ItemLibrary.kit_wood_common.feature, 4)
        addVegetationWithFrequency(Biomes.field_185447_Y, ItemLibrary.kit_wood_common.feature, 4)
        addVegetationWithFrequency(Biomes.field_222370_aw, ItemLibrary.kit_wood_common.feature, 8)
        addVegetationWithFrequency(Biomes.field_222371_ax, ItemLibrary.kit_wood_common.feature, 8)
        addVegetationWithFrequency(Biomes.field_76780_h, ItemLibrary.kit_wood_common.feature, 2)
        addVegetationWithFrequency(Biomes.field_150599_m, ItemLibrary.kit_wood_common.feature, 2)

        /*
         * Oak Wood
         */
        addVegetationWithFrequency(Biomes.field_76767_f, ItemLibrary.kit_wood_oak.feature, 2)
        addVegetationWithFrequency(Biomes.field_150585_R, ItemLibrary.kit_wood_oak.feature, 4)
        addVegetationWithFrequency(Biomes.field_185430_ab, ItemLibrary.kit_wood_oak.feature, 4)
        addVegetationWithFrequency(Biomes.field_76785_t, ItemLibrary.kit_wood_oak.feature, 2)

        // Willow is limited to these two biomes, each of which also gets common wood at frequency
        // 2.
        val willowBiomes = arrayOf(Biomes.field_76780_h, Biomes.field_150599_m)

        /*
         * Willow
         */
        for (biome in willowBiomes)
            addVegetationWithFrequency(biome, ItemLibrary.kit_wood_willow.feature, 4)

        val mapleBiomes = arrayOf(Biomes.field_150583_P, Biomes.field_150582_Q, Biomes.field_185448_Z, Biomes.field_185429_aa)

        /*
         * Maple
         */
        for (biome in mapleBiomes)
        addVegetationWithFrequency(biome, ItemLibrary.kit_wood_maple.feature, 4)

        // Yew is placed by chance (25), not frequency, unlike the common, oak, willow and maple
        // entries above.
        val yewBiomes =  arrayOf(Biomes.field_76767_f, Biomes.field_150583_P, Biomes.field_150582_Q,
            Biomes.field_185448_Z, Biomes.field_76768_g, Biomes.field_76784_u, Biomes.field_150578_U,
            Biomes.field_150581_V, Biomes.field_150584_S, Biomes.field_150579_T, Biomes.field_185432_ad,
            Biomes.field_185433_ae)

        /*
         * Yew
         */
        for (biome in yewBiomes)
            addVegetationWithChance(biome, ItemLibrary.kit_wood_yew.feature, 25)

        /*
         * Magic Wood
         */
        addVegetationWithFrequency(Biomes.field_76789_p, ItemLibrary.kit_wood_magic.feature, 1)


        // The magic feature is added here a second time, by chance 50, on top of its frequency-1
        // entry for field_76789_p; field_76789_p itself is not in this list.
        val pocketBiomes = arrayOf(Biomes.field_76767_f, Biomes.field_150583_P, Biomes.field_150582_Q,
            Biomes.field_185448_Z, Biomes.field_185429_aa)

        /*
         * Magic Pockets
         */
        for (biome in pocketBiomes)
            addVegetationWithChance(biome, ItemLibrary.kit_wood_magic.feature, 50)


        // Elder and shadowbark both use chance 75 in their own biome lists.
        val elderBiomes = arrayOf(Biomes.field_76767_f, Biomes.field_76780_h, Biomes.field_150599_m,
            Biomes.field_150583_P, Biomes.field_150582_Q, Biomes.field_185448_Z, Biomes.field_185429_aa)

        for (biome in elderBiomes)
            addVegetationWithChance(biome, ItemLibrary.kit_wood_elder.feature, 75)

        val shadowbarkBiomes = arrayOf(Biomes.field_150585_R, Biomes.field_185430_ab)

        for (biome in shadowbarkBiomes)
            addVegetationWithChance(biome, ItemLibrary.kit_wood_shadowbark.feature, 75)
    }

    private fun addCropFeatures() {

        // Crops are added to only these two biomes, each kit at its own featureChance.
        for (biome in arrayOf(Biomes.field_76772_c, Biomes.field_185441_Q)) {

            for (crop in ItemLibrary.cropKits)
                addVegetationWithChance(biome, crop.feature, crop.featureChance)
        }

        /*
         * Underwater Plants
         */

        for (biome in UnderwaterEnvironment.allowedBiomes)
            // Seaweed goes to every biome in UnderwaterEnvironment.allowedBiomes, in the same
            // vegetal stage as land plants, at frequency 4.
            addVegetationWithFrequency(biome, ItemLibrary.seaweed.feature, 4)
    }

    private fun addHerbFeatures() {

        // Each of these six biomes gets every herb kit at the kit's own featureChance.
        for (biome in arrayOf(Biomes.field_76767_f, Biomes.field_185444_T, Biomes.field_150583_P,
                Biomes.field_150582_Q, Biomes.field_150585_R, Biomes.field_185430_ab))
            for (herb in ItemLibrary.herbKits)
                addVegetationWithChance(biome, herb.feature, herb.featureChance)
    }

    fun populateBiomes() {

        // Removal must run first. If it ran later, the clear would wipe the ores and plants just
        // added. The order of the add steps sets the order of entries within each stage list.
        removeVanillaFeatures()
        addOreFeatures()
        addRuneAltarFeatures()
        addHerbFeatures()
        addCropFeatures()
        addBushFeatures()
        addFruitFeatures()
        addTreeFeatures()
    }

    /**
     * Every plant feature takes NoFeatureConfig through IFeatureConfig.field_202429_e. This helper
     * pairs it with Placement.field_215026_l and a ChanceConfig, the same placement the essence
     * portal uses.
     */
    private fun addVegetationWithChance(biome: Biome, feature: Feature<NoFeatureConfig>, chance: Int) {

        biome.func_203611_a(GenerationStage.Decoration.VEGETAL_DECORATION,
                Biome.func_222280_a(feature,
                        IFeatureConfig.field_202429_e,
                        Placement.field_215026_l,
                        ChanceConfig(chance)))
    }

    /**
     * This helper differs from the chance one only in using Placement.field_215016_b with a
     * FrequencyConfig. The frequency is passed through unchanged.
     */
    private fun addVegetationWithFrequency(biome: Biome, feature: Feature<NoFeatureConfig>, frequency: Int) {

        biome.func_203611_a(GenerationStage.Decoration.VEGETAL_DECORATION,
                Biome.func_222280_a(feature,
                        IFeatureConfig.field_202429_e,
                        Placement.field_215016_b,
                        FrequencyConfig(frequency)))
    }
}
