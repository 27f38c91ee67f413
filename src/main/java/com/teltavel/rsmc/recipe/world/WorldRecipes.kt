/*
 * Holds the world recipes, which are registered once when the object is first initialised. For
 * each interaction, it tries them in the order they were added.
 */
package com.teltavel.rsmc.recipe.world

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

object WorldRecipes {

    private val recipes = mutableListOf<WorldRecipe>()

    init {
        val noReq = SkillRequirements()
        addRecipe(
            SimpleWorldRecipe(noReq, Blocks.SAND, Items.BUCKET,
                arrayOf(getStack(Items.BUCKET)),
                WorldRecipesClosure,
            )
        )
    }

    private fun addRecipe(recipe: WorldRecipe) {
        recipes.add(recipe)
    }

    fun tryApply(world: World, pos: BlockPos, stack: ItemStack, player: PlayerEntity): Boolean {
        // Here any stops at the first recipe whose apply returns true, so later recipes are never
        // attempted for that interaction.
        return recipes.any { it.apply(world, pos, stack, player) }
    }

}
