/*
 * Builds, when the object is first initialised, a registry of cooking recipes keyed by their
 * single raw input item, and adds each recipe to the cooking skill guide. Each recipe ties a
 * cooking level, experience and no-burn level to a station type: a label paired with a block-state
 * test. getRecipe looks a recipe up by its input item.
 */
package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.CookingGuide
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.block.BlockState
import net.minecraft.item.Item
import net.minecraft.item.Items

object CookingRecipes {
    internal val recipes = HashMap<Item, CookingRecipe>()
    /**
     * These pairs must be declared above the init block, because Kotlin runs property initialisers
     * and init blocks in source order and init reads them.
     */
    private val all = getCookType("any", CookingRecipesAllClosure)
    private val fire = getCookType("fire", CookingRecipesFireClosure)
    private val range = getCookType("range", CookingRecipesRangeClosure)

    init {
        // Six vanilla raw-to-cooked pairs share level 0, 30 experience and no-burn 35, so at level
        // 0 each attempt has a 50% chance.
        listOf(
            Items.field_151147_al to Items.field_151157_am,
            Items.field_151082_bd to Items.field_151083_be,
            Items.field_151076_bf to Items.field_151077_bg,
            Items.field_179558_bo to Items.field_179559_bp,
            Items.field_179561_bm to Items.field_179557_bn,
            Items.field_151174_bG to Items.field_151168_bH
        ).forEach { (raw, cooked) ->
            addBasicRecipe("vanilla", 0, 30.0, 35, raw, cooked, all)
        }

        addBasicRecipe("vanilla", 25, 80.0, 65, Items.field_196086_aW, ItemLibrary.kit_cod.cooked, all)
        addBasicRecipe("vanilla", 30, 90.0, 71, Items.field_196087_aX, ItemLibrary.kit_salmon.cooked, all)

        ItemLibrary.fishKits.forEach {
            // Each fish kit is given 20 more experience than its own experience value.
            addBasicRecipe("fish", it.level, it.experience + 20, it.noBurn, it.raw, it.cooked, all)
        }

        addBasicRecipe("meat", 11, 62.0, 48, ItemLibrary.item_raw_bird, ItemLibrary.item_cooked_bird, range)
        addBasicRecipe("meat", 21, 82.5, 60, ItemLibrary.item_raw_kebbit, ItemLibrary.item_cooked_kebbit, fire)

        addMiscRecipe(0, 1.0, 0, ItemLibrary.seaweed.harvest, ItemLibrary.item_soda_ash, range)

        ItemValueMappers.addMapper(CookingRecipesClosure)
    }

    private fun getCookType(type: String, isBlockValid: (BlockState) -> Boolean) = type to isBlockValid
    private fun addMiscRecipe(
        level: Int,
        experience: Double,
        noBurn: Int,
        input: Item,
        output: Item,
        type: Pair<String, (BlockState) -> Boolean>
    ) {
        val recipe = CookingRecipe(
            SkillRequirements().require(Skills.COOKING, level, experience), noBurn,
            arrayOf(input.getStack()), arrayOf(output.getStack()), type.second
        )
        // A later recipe with the same input replaces this one in the map, but both still get
        // guide entries.
        recipes[input] = recipe
        Skills.COOKING.skillGuide.addGuide(CookingGuide(recipe, type.first), "guide.category.misc")
    }

    private fun addBasicRecipe(
        category: String,
        level: Int,
        experience: Double,
        noBurn: Int,
        input: Item,
        output: Item,
        type: Pair<String, (BlockState) -> Boolean>
    ) {
        val recipe = CookingRecipe(
            SkillRequirements().require(Skills.COOKING, level, experience), noBurn,
            arrayOf(input.getStack()), arrayOf(output.getStack()), type.second
        )
        recipes[input] = recipe
        // Differs from addMiscRecipe only in the guide category key, which is built from category.
        Skills.COOKING.skillGuide.addGuide(CookingGuide(recipe, type.first), "guide.cooking.category.$category")
    }

    fun getRecipe(item: Item) = recipes[item]
}
