/*
 * Describes a skill-gated fishing outcome. It matches on the configured tool, source block and
 * biome predicate, and grants access only when requirements allow the player. Items come from the
 * supplied resultProvider, and the requirements are applied to the player on completion.
 */
package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Block
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.biome.Biome
import java.util.Random

class FishingRecipeBiome(
        private val fishingTool: Item,
        private val source: Block,
        private val requirements: SkillRequirements,
        private val resultProvider: (Random) -> Array<ItemStack>,
        private val biomeCheck: (Biome) -> Boolean)
    : FishingRecipe {
    override fun canPlayerAccess(player: PlayerEntity) = requirements.canAccess(player)

    override fun matches(world: World, pos: BlockPos, tool: ItemStack): Boolean {
        // This is the same check as EmptyFishingRecipe: the biome is read only after the tool and
        // block comparisons pass.
        if(tool.func_77973_b() == fishingTool && world.func_180495_p(pos).func_177230_c() == source) {
            val biome = world.func_180494_b(pos)
            if(biomeCheck(biome))
                return true
        }

        return false
    }

    override fun getResult(random: Random): Array<ItemStack> {
        // Every call delegates to resultProvider, so both the item count and the randomness come
        // from the caller's lambda.
        return resultProvider(random)
    }

    override fun onRecipeCompleted(player: PlayerEntity) {
        requirements.applyAll(player)
    }
}
