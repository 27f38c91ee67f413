/*
 * Holds the smelter's recipe list and per-item cook times, filled once when the object is first
 * initialized. The init block sets cook times for ores, bars and gems first. It then builds the
 * bar, glass and jewellery recipes through addBarRecipe and addShapelessRecipe, and each recipe
 * also gets a guide entry under its skill. The order matters: a recipe's default cook time is
 * computed from the cook-time map when the recipe is created. findMatchingRecipe scans the list in
 * insertion order, so the earliest recipe the player can access and whose inputs match wins.
 */
package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import kotlin.math.pow
import kotlin.math.sqrt

object SmeltingRecipeManager {

    /**
     * Cook time in ticks for one unit of an item; items never set count as 0.
     */
    private val cookTimes = HashMap<Item, Int>()

    /**
     * Insertion order decides which recipe findMatchingRecipe returns when several match, and the
     * order in which the value mapper replays them.
     */
    private val recipes = ArrayList<ISmeltingRecipe>()

    /**
     * Overwrites any earlier time for the same item, and only affects recipes created after the
     * call, since each recipe keeps the cook time it was built with.
     */
    fun setItemCookTime(item: Item, time: Int) {
        cookTimes[item] = time
    }

    fun getItemCookTime(item: Item) =
        cookTimes[item] ?: 0

    /**
     * Sums each stack's per-item time times its count, then floors the total at 1, so inputs with
     * no times set still take one tick. Example: a ring's inputs are a mould, a gem at 20 and a
     * bar at 20. If the mould has no time set, the total is 0 + 20 + 20 = 40.
     */
    fun calculateCookTime(input: Array<ItemStack>) =
        input.sumOf { getItemCookTime(it.item) * it.count }.coerceAtLeast(1)

    /**
     * Same sum as the array overload, for any iterable of stacks.
     */
    fun calculateCookTime(input: Iterable<ItemStack>) =
        input.sumOf { getItemCookTime(it.item) * it.count }.coerceAtLeast(1)

    init {
        // Cook times must be registered here, before the first addShapelessRecipe call reads them
        // for default cook times.
        for (oreKit in ItemLibrary.oreKits)
            setItemCookTime(oreKit.item, oreKit.smeltingTicks)
        for (metalKit in ItemLibrary.metalKits) {
            // Bars and gems get 20 ticks each, so recipes that consume them, such as white, black
            // and all jewellery, add 20 per unit.
            setItemCookTime(metalKit.bar, 20)
        }
        for (gemKit in ItemLibrary.gemKits) {
            setItemCookTime(gemKit.gem, 20)
        }

        //#region bar smeltings

        addBarRecipe(ItemLibrary.kit_bronze,
            arrayOf(
                getStack(ItemLibrary.kit_ore_copper.item),
                getStack(ItemLibrary.kit_ore_tin.item)
            )
        )

        // Iron is the only bar here given a success rate below 1, namely one half.
        addBarRecipe(
            ItemLibrary.kit_iron,
            arrayOf(
                getStack(ItemLibrary.kit_ore_iron.item)
            ),
            successRate = 1.0/2.0)

        addBarRecipe(ItemLibrary.kit_silver,
            arrayOf(
                getStack(ItemLibrary.kit_ore_silver.item)
            )
        )

        // Steel's cook time is the iron ore time plus twice the coal ore time, because the coal
        // stack has count 2.
        addBarRecipe(
            ItemLibrary.kit_steel,
            arrayOf(
                getStack(ItemLibrary.kit_ore_iron.item),
                stack(ItemLibrary.kit_ore_coal.item, 2)
            )
        )

        // Takes an already smelted steel bar as input, so steel must be smelted before white.
        addBarRecipe(
            ItemLibrary.kit_white,
            arrayOf(
                getStack(ItemLibrary.kit_steel.bar),
                getStack(ItemLibrary.kit_ore_silver.item)
            )
        )

        addBarRecipe(
            ItemLibrary.kit_black,
            arrayOf(
                getStack(ItemLibrary.kit_steel.bar),
                getStack(ItemLibrary.kit_ore_coal.item)
            )
        )

        addBarRecipe(ItemLibrary.kit_gold,
            arrayOf(
                getStack(ItemLibrary.kit_ore_gold.item)
            )
        )

        addBarRecipe(
            ItemLibrary.kit_mithril,
            arrayOf(
                getStack(ItemLibrary.kit_ore_mithril.item),
                stack(ItemLibrary.kit_ore_coal.item, 4)
            )
        )

        addBarRecipe(
            ItemLibrary.kit_adamant,
            arrayOf(
                getStack(ItemLibrary.kit_ore_adamant.item),
                stack(ItemLibrary.kit_ore_coal.item, 6)
            )
        )

        addBarRecipe(
            ItemLibrary.kit_rune,
            arrayOf(
                getStack(ItemLibrary.kit_ore_rune.item),
                stack(ItemLibrary.kit_ore_coal.item, 8)
            )
        )

        //#endregion

        addShapelessRecipe(
            "guide.crafting.category.smelting",
            SkillData(Skills.CRAFTING, 0, 20.0),
            arrayOf(
                getStack(ItemLibrary.item_sand_bucket),
                getStack(ItemLibrary.item_soda_ash)
            ),
            arrayOf(
                getStack(ItemLibrary.item_molten_glass),
                getStack(Items.BUCKET)
            ),
            cookTime = 40
        )

        // Every metal and gem pair yields four jewellery recipes under that gem's guide category.
        for (metalKit in ItemLibrary.metalKits) {
            val bar = getStack(metalKit.bar)
            // The two levels combine as the square root of the sum of their squares, truncated to
            // an Int. Example: metal 30 and gem 40 give sqrt(900 + 1600) = 50.
            val metalLevelSq = metalKit.level.toDouble().pow(2.0)
            for (gemKit in ItemLibrary.gemKits) {
                val gem = getStack(gemKit.gem)
                // Combined level of metal and gem
                val baseLevel = sqrt(metalLevelSq + gemKit.level.toDouble().pow(2.0)).toInt()
                // The summed experience is scaled per item: ×1.05 ring, ×1.10 necklace, ×1.15
                // bracelet, ×1.2 amulet. The level offsets rise alongside, from +5 to +20.
                val baseExp = metalKit.experience + gemKit.experience
                val category = "guide.material.gem." + gemKit.materialName

                // The same gem and bar stack objects are passed to all four recipes of this pair.
                addShapelessRecipe(
                    category,
                    SkillData(Skills.CRAFTING, baseLevel + 5, baseExp * 1.05),
                    arrayOf(
                        getStack(ItemLibrary.item_mould_ring),
                        gem,
                        bar
                    ),
                    arrayOf(
                        ItemLibrary.item_ring.getItem(metalKit, gemKit)
                    )
                )

                addShapelessRecipe(
                    category,
                    SkillData(Skills.CRAFTING, baseLevel + 10, baseExp * 1.10),
                    arrayOf(
                        getStack(ItemLibrary.item_mould_necklace),
                        gem,
                        bar
                    ),
                    arrayOf(
                        ItemLibrary.item_necklace.getItem(metalKit, gemKit)
                    )
                )

                addShapelessRecipe(
                    category,
                    SkillData(Skills.CRAFTING, baseLevel + 15, baseExp * 1.15),
                    arrayOf(
                        getStack(ItemLibrary.item_mould_bracelet),
                        gem,
                        bar
                    ),
                    arrayOf(
                        ItemLibrary.item_bracelet.getItem(metalKit, gemKit)
                    )
                )

                addShapelessRecipe(
                    category,
                    SkillData(Skills.CRAFTING, baseLevel + 20, baseExp * 1.2),
                    arrayOf(
                        getStack(ItemLibrary.item_mould_amulet),
                        gem,
                        bar
                    ),
                    arrayOf(
                        ItemLibrary.item_unstrung_amulet.getItem(metalKit, gemKit)
                    )
                )
            }
        }

        // The potion recipe object goes straight into the list, bypassing addShapelessRecipe. Its
        // guide entry is therefore added by hand, under herblore at level 0, with an empty vial as
        // its item.
        recipes.add(SmeltingPotionRecipe)
        (Skills.HERBLORE.skillGuide.addGuide(RecipeGuide(SmeltingPotionRecipe, "guide.recipe.smelter.shapeless", 0, getStack(ItemLibrary.item_empty_vial)),
            "guide.category.misc"))


        // The lambda reads recipes only when the mapper runs, so it maps whatever the list holds
        // at that time.
        ItemValueMappers.addMapper {
            recipes.forEach { ItemValueMappers.doRecipeMapping(it.input, it.output) }
        }
    }

    /**
     * Every bar recipe goes under the smithing smelting category. It takes its level and
     * experience from the kit and outputs one bar, with cook time left to the default computed
     * from the inputs.
     */
    private fun addBarRecipe(kit: MetalItemKit, inputs: Array<ItemStack>, successRate: Double = 1.0) {
        addShapelessRecipe(
            "guide.smithing.category.smelting",
            SkillData(Skills.SMITHING, kit.level, kit.experience),
            inputs,
            arrayOf(getStack(kit.bar)),
            successRate = successRate
        )
    }

    /**
     * The cookTime default is evaluated per call from the current cook-time map.
     */
    private fun addShapelessRecipe(category: String, requirement: SkillData, input: Array<ItemStack>, output: Array<ItemStack>, cookTime: Int = calculateCookTime(input), successRate: Double = 1.0) {
        val recipe = SmeltingShapelessRecipe(SkillRequirements().require(requirement), input, output, cookTime, successRate)

        recipes.add(recipe)
        // Uses output.first(), so an empty output array would throw NoSuchElementException here.
        requirement.skillBase.skillGuide.addGuide(RecipeGuide(recipe, "guide.recipe.smelter.shapeless", requirement.level, output.first()), category)
    }

    /**
     * Access is checked before matches for each recipe, and the result is null when no recipe
     * passes both.
     */
    fun findMatchingRecipe(player: PlayerEntity, inventory: IInventory): ISmeltingRecipe? {
        return recipes.firstOrNull { it.canPlayerAccess(player) && it.matches(inventory) }
    }

}
