/*
 * Builds the combination recipe list once, when the object is first initialised: two fixed
 * recipes, then recipes generated from the metal, gem, wood, rune and leather kits. Each add
 * helper appends a recipe, records an inputs-to-outputs pair in recipeMappings, and registers a
 * CombinationGuide with the required skill's guide under a category key. At the end of setup,
 * CombinationRecipeManagerClosure is registered with ItemValueMappers. findMatchingRecipe scans
 * the list in insertion order and returns the first recipe the player can access that also
 * matches.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.CombinationGuide
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import kotlin.math.sqrt

object CombinationRecipeManager {

    /**
     * addFeatherRecipe makes one recipe per entry, so each bolt and dart gets seven recipes. Its
     * mapping and guide list only Items.field_151008_G.
     */
    private val feathers: Array<ItemStack> = arrayOf(
        getStack(Items.field_151008_G),
        getStack(ItemLibrary.item_feather_red),
        getStack(ItemLibrary.item_feather_yellow),
        getStack(ItemLibrary.item_feather_orange),
        getStack(ItemLibrary.item_feather_blue),
        getStack(ItemLibrary.item_feather_green),
        getStack(ItemLibrary.item_feather_cyan)
    )
    /**
     * This is declared before recipes so that it is already initialised when the recipes apply
     * block calls mapValues; object properties initialise in declaration order.
     */
    internal val recipeMappings = arrayListOf<Pair<Array<ItemStack>, Array<ItemStack>>>()
    private val recipes = arrayListOf<CombinationRecipe>().apply {
        // Added first, so findMatchingRecipe checks these two before any generated recipe.
        add(PotionCombinationRecipe)
        add(BanknoteCombinationRecipe)

        val stock: ItemStack = getStack(ItemLibrary.item_crossbow_stock)
        val bowstring: ItemStack = getStack(ItemLibrary.item_bowstring)
        val shaft: ItemStack = getStack(ItemLibrary.item_javelin_shaft)

        ItemLibrary.metalKits.forEach {
            val unstrung: ItemStack = getStack(it.unstrung_crossbow)

            // The crossbow is built in two steps: limbs plus stock give the unstrung crossbow,
            // then bowstring plus unstrung give the crossbow. Both steps use the kit's level and
            // experience.
            addBasicRecipe("guide.fletching.category.crossbows", getStack(it.limbs), stock, unstrung, SkillData(Skills.FLETCHING, it.level, it.experience))
            addBasicRecipe("guide.fletching.category.crossbows", bowstring, unstrung, getStack(it.crossbow), SkillData(Skills.FLETCHING, it.level, it.experience))

            addArrowRecipe(it)
            addFeatherRecipe(it, "ammunition", getStack(it.unfinished_bolt), getStack(it.bolt), 16)
            addFeatherRecipe(it, "thrown", getStack(it.dart_tip), getStack(it.dart), 16)
            // The javelin gives two fifths of the kit experience, takes 30 craft time and makes up
            // to 16 per craft.
            addBasicRecipe("guide.fletching.category.thrown", getStack(it.javelin_head), shaft, getStack(it.javelin), SkillData(Skills.FLETCHING, it.level, it.experience * 2 / 5), 30, 16)

        }

        val wool: ItemStack = getStack(ItemLibrary.item_wool_ball)
        val chisel: ItemStack = getStack(ItemLibrary.item_chisel)
        val essence: ItemStack = getStack(ItemLibrary.item_rune_essence)

        ItemLibrary.gemKits.forEach {
            val category = "guide.material.gem.${it.materialName}"
            val gem = getStack(it.gem)
            addToolRecipe(category, chisel, getStack(it.uncut_gem), gem, SkillData(Skills.CRAFTING, it.level, it.experience), 20)
            // Cutting a gem further gives 4 gemscale and needs three levels more than cutting the
            // uncut gem.
            addToolRecipe(category, chisel, gem, stack(it.gemscale, 4), SkillData(Skills.CRAFTING, it.level + 3, it.experience), 20)
            addBasicRecipe("guide.magic.category.gems", essence, gem, getStack(it.slayer_gem), SkillData(Skills.MAGIC, it.level, it.experience), 20)

            // One amulet recipe is made for every metal and gem pair, each at level 0 and 4.0
            // experience, filed under the gem's category.
            ItemLibrary.metalKits.forEach { metal ->
                addBasicRecipe(category, wool, ItemLibrary.item_unstrung_amulet.getItem(metal, it), ItemLibrary.item_amulet.getItem(metal, it), SkillData(Skills.CRAFTING, 0, 4.0), 10)
            }
        }

        val knife = getStack(ItemLibrary.item_knife)

        ItemLibrary.woodKits.forEach { wood ->
            val category = "guide.material.wood.${wood.materialName}"
            val level = wood.level
            // Shaft count is ((level / 15) + 1) * 4 with integer division: level 1 gives 4, level
            // 15 gives 8, level 45 gives 16.
            addToolRecipe(category, knife, getStack(wood.log), stack(ItemLibrary.item_arrowshaft, ((level / 15) + 1) * 4), SkillData(Skills.FLETCHING, level, wood.experience * 0.5), 10)
            addBasicRecipe(category, bowstring, getStack(wood.unstrung_shortbow), getStack(wood.shortbow), SkillData(Skills.FLETCHING, level, wood.experience * 1.5))
            addBasicRecipe(category, bowstring, getStack(wood.unstrung_longbow), getStack(wood.longbow), SkillData(Skills.FLETCHING, level, wood.experience * 1.5))

            val staff = ItemLibrary.item_staff.getItem(wood)
            // This holds the squared wood level, computed once per wood and reused for every rune.
            val woodLevel = (wood.level * wood.level).toDouble()

            ItemLibrary.runeKits.forEach { rune ->
                // Required level is the Euclidean combination of the wood and rune levels
                val level = sqrt(woodLevel + (rune.level * rune.level).toDouble()).toInt()
                // Example: wood 30 and rune 40 give sqrt(900 + 1600) = 50. toInt truncates, so 10
                // and 10 give 14. Experience is the wood experience plus five times the rune exp.
                addBasicRecipe("guide.crafting.category.staves", getStack(rune.orb), staff, ItemLibrary.item_elemental_staff.getItem(wood, rune), SkillData(Skills.CRAFTING, level, wood.experience + rune.exp * 5.0), 60)
            }
        }

        ItemLibrary.leatherKits.forEach {
            val category = "guide.material.leather.${it.materialName}"
            // Tanning with the knife needs three levels above the kit and gives 0.8 of its
            // experience.
            addToolRecipe(category, knife, getStack(it.kebbit_hide), getStack(it.kebbit_leather), SkillData(Skills.CRAFTING, it.level + 3, it.experience * 0.8), 20)
        }

        ItemValueMappers.addMapper(CombinationRecipeManagerClosure)
    }

    /**
     * The recipe itself takes only the head and the shaft, but its mapping and guide list
     * Items.field_151008_G as a third input.
     */
    private fun ArrayList<CombinationRecipe>.addArrowRecipe(kit: MetalItemKit) {
        val requirement = SkillData(Skills.FLETCHING, kit.level, kit.experience * 2 / 5)
        val head = getStack(kit.arrowhead)
        val shaft = getStack(ItemLibrary.item_arrowshaft)
        val output = getStack(kit.arrow)
        val outputs = arrayOf(output)

        add(ArrowCombinationRecipe(SkillRequirements().require(requirement), head, shaft, outputs, 16))

        val inputs = arrayOf(head, shaft, getStack(Items.field_151008_G))

        mapValues(inputs, outputs)
        requirement.skillBase.skillGuide.addGuide(CombinationGuide(inputs, output, requirement.level), "guide.fletching.category.ammunition")
    }

    /**
     * The pair is appended without any check, so repeated pairs are kept as separate entries.
     */
    private fun mapValues(inputs: Array<ItemStack>, output: Array<ItemStack>) {
        recipeMappings.add(inputs to output)
    }

    private fun ArrayList<CombinationRecipe>.addFeatherRecipe(kit: MetalItemKit, category: String, unfinished: ItemStack, finished: ItemStack, maxOutput: Int) {
        val requirement = SkillData(Skills.FLETCHING, kit.level, kit.experience * 2 / 5)
        val requirements = SkillRequirements().require(requirement)
        feathers.forEach {
            add(BasicCombinationRecipe(requirements, unfinished, it, finished, 20, maxOutput = maxOutput))
        }

        val inputs = arrayOf(unfinished, getStack(Items.field_151008_G))

        mapValues(inputs, arrayOf(finished))
        requirement.skillBase.skillGuide.addGuide(CombinationGuide(inputs, finished, requirement.level), "guide.fletching.category.$category")
    }

    /**
     * The mapping lists only input, not tool, while the guide shows both.
     */
    private fun ArrayList<CombinationRecipe>.addToolRecipe(category: String, tool: ItemStack, input: ItemStack, output: ItemStack, requirement: SkillData, craftTime: Long = 30) {
        add(ToolCombinationRecipe(SkillRequirements().require(requirement), tool, input, output, craftTime))

        mapValues(arrayOf(input), arrayOf(output))
        requirement.skillBase.skillGuide.addGuide(CombinationGuide(arrayOf(tool, input), output, requirement.level), category)
    }

    /**
     * Defaults are 30 craft time and one output per craft.
     */
    private fun ArrayList<CombinationRecipe>.addBasicRecipe(category: String, active: ItemStack, passive: ItemStack, output: ItemStack, requirement: SkillData, craftTime: Long = 30, maxOutput: Int = 1) {
        add(BasicCombinationRecipe(SkillRequirements().require(requirement), active, passive, output, craftTime, maxOutput = maxOutput))

        val inputs = arrayOf(active, passive)

        mapValues(inputs, arrayOf(output))
        requirement.skillBase.skillGuide.addGuide(CombinationGuide(inputs, output, requirement.level), category)
    }

    /**
     * Because of the &&, matches runs only after canPlayerAccess returns true. Returns null when
     * no recipe passes both checks.
     */
    fun findMatchingRecipe(player: PlayerEntity, activeStack: ItemStack, passiveStack: ItemStack, inv: InventoryManager): CombinationRecipe? {
        return recipes.firstOrNull {
            it.canPlayerAccess(activeStack, passiveStack, player) && it.matches(activeStack, passiveStack, inv)
        }
    }
}
