/*
 * Defines named biome filters for fishing. Each filter pairs a biome predicate with a translated
 * hint that takes a translated location name as its argument. The companion object adds every
 * group made through group() to a private list, and iterating the companion walks that list in
 * creation order. The four groups test whether a biome is, or is not, in the ocean or river
 * arrays.
 */
package com.teltavel.rsmc.recipe.fishing

import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.biome.Biome
import net.minecraft.world.biome.Biomes

class FishingBiomeGroup(hintKey : String, locationKey : String, val check: (Biome) -> Boolean){
    /**
     * The location key is nested as a translation argument, so the hint text can insert the
     * localized location name.
     */
    val description : ITextComponent = TranslationTextComponent(hintKey, TranslationTextComponent(locationKey))

    companion object : Iterable<FishingBiomeGroup> {
        // This list must stay above the group vals, because companion properties initialize top to
        // bottom and group() adds to it.
        private val items = ArrayList<FishingBiomeGroup>();

        internal val oceans : Array<Biome> = arrayOf(
                Biomes.field_76771_b,
                Biomes.field_203614_T,
                Biomes.field_203616_V,
                Biomes.field_203615_U,
                Biomes.field_76776_l,
                Biomes.field_150575_M,
                Biomes.field_203617_W,
                Biomes.field_203619_Y,
                Biomes.field_203618_X,
                Biomes.field_203620_Z)

        internal val rivers : Array<Biome> = arrayOf(
                Biomes.field_76781_i,
                Biomes.field_76777_m)

        val availableInOceans = group("guide.fishing.available", "guide.fishing.oceans") { oceans.contains(it) }

        val availableInRivers = group("guide.fishing.available", "guide.fishing.rivers") { rivers.contains(it) }

        // These are negated checks: any biome missing from the array passes.
        val unavailableInOceans = group("guide.fishing.not_available", "guide.fishing.oceans") { !oceans.contains(it) }

        val unavailableInRivers = group("guide.fishing.not_available", "guide.fishing.rivers") { !rivers.contains(it) }

        private fun group(hint : String, location : String, check: (Biome) -> Boolean) : FishingBiomeGroup{
            val ret = FishingBiomeGroup(hint, location, check)

            // Only groups built here are registered; calling the constructor directly leaves the
            // list unchanged.
            items.add(ret)

            return ret
        }

        override fun iterator(): Iterator<FishingBiomeGroup> {
            return items.iterator()
        }
    }
}
