/*
 * Defines a directional cooking block: it stores a direction in its block state and, when a player
 * uses it, checks skill requirements, finds a cooking recipe for the held item and hands the work
 * to that recipe. The constructor's bonusSuccess raises the base success rate through
 * getModifiedSuccessRate.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.BlockItemUseContext
import net.minecraft.state.StateContainer
import net.minecraft.state.properties.BlockStateProperties
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.World

class BlockRange(properties: Properties, val requirements: SkillRequirements, private val bonusSuccess: Double) : BlockAutoInject(properties), CookingUtility {
    init {
        // The default state takes Direction.NORTH for the property that func_206840_a adds to the
        // state container.
        func_180632_j(func_176223_P().func_206870_a(BlockStateProperties.field_208157_J, Direction.NORTH))
    }

    override fun getModifiedSuccessRate(base: Double): Double {
        // Adds a flat bonus with no clamping; for example, base 0.6 with bonusSuccess 0.1 gives
        // 0.7.
        return base + bonusSuccess
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT_MIPPED
    }

    override fun func_206840_a(builder: StateContainer.Builder<Block, BlockState>) {
        builder.func_206894_a(BlockStateProperties.field_208157_J)
    }

    override fun func_196258_a(context: BlockItemUseContext): BlockState? {
        return func_176223_P().func_206870_a(BlockStateProperties.field_208157_J, context.func_195992_f().func_176734_d())
    }

    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        // A player who fails the skill check gets false before the held item is read.
        if (!requirements.checkAndNotify(player)) {
            return false
        }

        val held = player.func_184586_b(hand)
        // An item with no cooking recipe returns false; otherwise the result comes from the
        // recipe's useRecipe.
        val recipe = CookingRecipes.getRecipe(held.func_77973_b()) ?: return false
        return recipe.useRecipe(player, state, world.func_201674_k(), held)
    }
}
