/*
 * Defines a burner block that holds one herb in its TileEntityBurner and is lit with a specific
 * item. Interaction in func_220051_a depends on the held item. The lighting item goes through
 * canLightBurner, which checks the burner's state and both sets of skill requirements before
 * burner.light runs. An ItemHerb is loaded into the burner, and anything else takes the herb back.
 * Messages are sent only when world.field_72995_K is set, while requirements are applied only when
 * it is not.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Items
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

class BlockBurner(
    properties: Block.Properties,
    val lightRequirements: SkillRequirements,
    private val maxBurnTime: Int
) : BlockAutoInject(properties) {

    override fun func_220053_a(
        state: BlockState,
        worldIn: IBlockReader,
        pos: BlockPos,
        context: ISelectionContext
    ): VoxelShape {
        return SHAPE
    }

    override fun func_220081_d(state: BlockState, worldIn: IBlockReader, pos: BlockPos): Boolean {
        return false
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT_MIPPED
    }

    override fun hasTileEntity(state: BlockState?): Boolean {
        return true
    }

    override fun createTileEntity(state: BlockState?, world: IBlockReader?): TileEntity {
        return TileEntityBurner()
    }

    /**
     * Returns the loaded herb kit when lighting may go ahead, or null at the first failed check.
     * An already burning burner is rejected before the herb and skill checks, and the block's own
     * light requirements are checked before the herb's firemaking ones, so only the first failing
     * check reports.
     */
    private fun canLightBurner(
        world: World,
        burner: TileEntityBurner,
        player: PlayerEntity
    ): HerbItemKit? {
        if (burner.isBurning) {
            if (world.field_72995_K) {
                player.func_145747_a(TranslationTextComponent("info.burner.lit"))
            }
            return null
        }

        val herb = burner.herb
        if (herb == null) {
            if (world.field_72995_K) {
                player.func_145747_a(TranslationTextComponent("info.burner.no_herb"))
            }
            return null
        }

        if (!lightRequirements.checkAndNotify(player)) return null

        if (!herb.firemakingRequirements.checkAndNotify(player)) return null

        return herb
    }

    override fun func_220051_a(
        state: BlockState,
        world: World,
        pos: BlockPos,
        player: PlayerEntity,
        hand: Hand,
        hit: BlockRayTraceResult
    ): Boolean {
        // Returns true without doing anything when no burner tile entity is present.
        val burner = world.func_175625_s(pos) as? TileEntityBurner ?: return true

        val heldItem = player.func_184586_b(hand)
        val itemInHand = heldItem.func_77973_b()
        if (itemInHand == Items.field_151033_d) {
            val kit = canLightBurner(world, burner, player) ?: return true
            // Lighting runs on both sides, and the burn length is this block's maxBurnTime rather
            // than a value from the herb.
            burner.light(maxBurnTime)

            // func_222118_a is called with 1 and the player, plus a callback that receives the
            // hand used.
            heldItem.func_222118_a(1, player) { it.func_213334_d(hand) }

            // Both requirement sets are applied only when field_72995_K is false, and only after
            // light has run.
            if (!world.field_72995_K) {
                lightRequirements.applyAll(player)
                kit.firemakingRequirements.applyAll(player)
            }
        } else if (itemInHand is ItemHerb) {
            // When addHerb returns false nothing is consumed. On success exactly one item is taken
            // from the held stack.
            if (burner.addHerb(itemInHand.getHerbItemKit())) {
                PlayerInventoryManager(player).consumeItem(heldItem, 1)
            } else {
                if (world.field_72995_K) {
                    player.func_145747_a(TranslationTextComponent("info.burner.has_herb"))
                }
            }
        } else {
            // Any other held item, including an empty hand, removes the herb and gives the player
            // the clean form of its kit; nothing happens if removeHerb returns null.
            burner.removeHerb()?.let { PlayerInventoryManager(player).addItem(it.clean.getStack()) }
        }

        return true
    }

    companion object {
        /**
         * A box from 4 to 12 on x and z and 0 to 2 in height, shared by every state.
         */
        private val SHAPE: VoxelShape = Block.func_208617_a(4.0, 0.0, 4.0, 12.0, 2.0, 12.0)
    }
}
