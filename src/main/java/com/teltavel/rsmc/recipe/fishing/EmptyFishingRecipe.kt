/*
 * Describes a fishing outcome that gives no items. It matches on the configured tool, source block
 * and biome predicate, is open to every player, and on completion only sends the player a
 * translated failure message.
 */
package com.teltavel.rsmc.recipe.fishing

import net.minecraft.block.Block
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraft.world.biome.Biome
import java.util.Random

class EmptyFishingRecipe(
        private val fishingTool : Item,
        private val source : Block,
        private val biomeCheck: (Biome) -> Boolean)
    : FishingRecipe {
    /**
     * No skill requirement applies, so any player may get this outcome.
     */
    override fun canPlayerAccess(player: PlayerEntity) = true

    override fun matches(world: World, pos: BlockPos, tool: ItemStack): Boolean {
        // The biome lookup happens only after both the tool comparison and the block comparison
        // pass.
        if(tool.func_77973_b() == fishingTool && world.func_180495_p(pos).func_177230_c() == source) {
            val biome = world.func_180494_b(pos)
            if(biomeCheck(biome))
                return true
        }

        return false
    }

    override fun getResult(random: Random): Array<ItemStack> {
        // An empty array means the attempt produces nothing.
        return emptyArray()
    }

    override fun onRecipeCompleted(player: PlayerEntity) {
        player.func_145747_a(TranslationTextComponent("info.fishing.failure"))
    }
}
