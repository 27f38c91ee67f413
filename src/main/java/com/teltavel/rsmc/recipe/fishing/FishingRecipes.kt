/*
 * Builds a fixed list of weighted fishing recipes once, when the object is first used, and answers
 * which of them apply to a given place and tool. Each fish kit from ItemLibrary, plus one seaweed
 * entry, becomes a biome recipe. A biome recipe carries a Fishing level and experience requirement
 * and also adds an entry to the skill guide. The remaining registrations are empty recipes with no
 * requirement and no guide entry.
 */
package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.FishingGuide
import com.teltavel.rsmc.util.WeightedObject

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

object FishingRecipes {

    private val recipes = ArrayList<WeightedObject<FishingRecipe>>()

    /**
     * Returns a new list of every registered entry whose recipe accepts this position and tool. An
     * empty list means nothing can be fished there with that tool.
     */
    fun findMatchingRecipes(world: World, pos: BlockPos, tool: ItemStack): List<WeightedObject<FishingRecipe>> {
        return recipes.filter { it.theObject.matches(world, pos, tool) }
    }

    init {

        // Each kit's icon and its catch are both its raw item, so one fish is caught per success.
        for (fish in ItemLibrary.fishKits) {
            addBiomeRecipe(fish.tool, fish.source, fish.biomeGroup, fish.level, fish.experience, fish.raw.getStack(), fish.weight) {
                arrayOf(fish.raw.getStack())
            }
        }

        // The lambda draws nextInt(3) + 1, so a catch gives 1 to 3 seaweed. For example, a draw of
        // 2 yields 3.
        addBiomeRecipe(ItemLibrary.item_fishing_big_net, Blocks.field_150355_j, FishingBiomeGroup.availableInOceans, 0, 1.0, ItemLibrary.seaweed.harvest.getStack(), 1F) { arrayOf(ItemLibrary.seaweed.harvest.stack(it.nextInt(3) + 1)) }

        // These entries share the source block with the real recipes and have weight 1F, so
        // wherever their biome group matches, they sit in the same results as actual catches.
        addNothingRecipe(ItemLibrary.item_fishing_small_net, Blocks.field_150355_j, FishingBiomeGroup.availableInOceans, 1F)
        addNothingRecipe(ItemLibrary.item_fishing_harpoon, Blocks.field_150355_j, FishingBiomeGroup.availableInOceans, 1F)
        addNothingRecipe(ItemLibrary.item_fishing_cage, Blocks.field_150355_j, FishingBiomeGroup.availableInOceans, 1F)
        addNothingRecipe(ItemLibrary.item_fishing_bait_rod, Blocks.field_150355_j, FishingBiomeGroup.availableInOceans, 1F)

        addNothingRecipe(ItemLibrary.item_fishing_lure_rod, Blocks.field_150355_j, FishingBiomeGroup.availableInRivers, 1F)
        addNothingRecipe(ItemLibrary.item_fishing_bait_rod, Blocks.field_150355_j, FishingBiomeGroup.availableInRivers, 1F)

        addNothingRecipe(ItemLibrary.item_fishing_cage, Blocks.field_150355_j, FishingBiomeGroup.unavailableInOceans, 1F)

    }

    /**
     * Stores the recipe with the given weight and a final argument of 1. It then registers a guide
     * entry from the icon, level and biome description, so every biome recipe also appears in the
     * Fishing guide.
     */
    private fun addBiomeRecipe(item: Item, source: Block, biomeGroup: FishingBiomeGroup, level: Int, exp: Double, icon: ItemStack, weight: Float, result: (Random) -> Array<ItemStack>) {
        val recipe = FishingRecipeBiome(item, source, SkillRequirements().require(Skills.FISHING, level, exp), result, biomeGroup.check)
        recipes.add(WeightedObject(weight, recipe, 1))
        addGuide(item, icon, level, biomeGroup.description, source)
    }

    /**
     * Built only from the tool, the source block and the biome check, with no skill requirement.
     * It is stored with a final argument of 0 and gets no guide entry.
     */
    private fun addNothingRecipe(item: Item, source: Block, biomeGroup: FishingBiomeGroup, weight: Float) {
        val recipe = EmptyFishingRecipe(item, source, biomeGroup.check)
        recipes.add(WeightedObject(weight, recipe, 0))
    }

    /**
     * The source block's translation key becomes the guide text for where to fish. Every entry is
     * filed under the guide.fishing.catches.category key.
     */
    private fun addGuide(item: Item, result: ItemStack, level: Int, text: ITextComponent, source: Block) {
        Skills.FISHING.skillGuide.addGuide(FishingGuide(item, result, level, text, TranslationTextComponent(source.func_149739_a())), "guide.fishing.catches.category")
    }

}
