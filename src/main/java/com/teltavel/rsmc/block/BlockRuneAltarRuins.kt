/*
 * Defines a rune altar ruins block that sends a player into a runecrafting dimension and records
 * where they left from. When a player uses the block on the server, it checks for the kit's
 * talisman or the runecrafting skill cape. It refuses a player who is already in the target
 * dimension, and otherwise saves a recall point before teleporting. Placing the block outside a
 * runecrafting dimension registers its position with the ruins locator.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.world.RecallLocation
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import com.teltavel.rsmc.world.runecrafting.RuneAltarTeleports
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimension
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShapes
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

class BlockRuneAltarRuins(properties: Properties, private val kit: RuneItemKit, private val dimensionData: RunecraftingDimensionData) : Block(properties) {

    companion object {
        /**
         * Spans x and z from -0.5 to 1.5, so the box is two blocks wide and one block tall,
         * overhanging half a block on every side; it serves as both the outline and the collision
         * shape.
         */
        private val SHAPE = VoxelShapes.func_197873_a(-0.5, 0.0, -0.5, 1.5, 1.0, 1.5)
    }

    override fun func_220053_a(state: BlockState, world: IBlockReader, pos: BlockPos, context: ISelectionContext) = SHAPE

    override fun func_220071_b(state: BlockState, world: IBlockReader, pos: BlockPos, context: ISelectionContext) = SHAPE

    override fun func_180664_k() = BlockRenderLayer.TRANSLUCENT

    override fun func_220051_a(
            state: BlockState,
            world: World,
            pos: BlockPos,
            player: PlayerEntity,
            hand: Hand,
            hit: BlockRayTraceResult
    ): Boolean {
        // Only the server side acts; returning true on the client still marks the use as handled.
        if (world.field_72995_K) return true

        if (!hasTalismanOrSkillCape(player)) {
            player.func_145747_a(TranslationTextComponent("info.teleport.need_talisman"))
            return true
        }

        val dimension = player.field_71093_bK
        if (dimension.modType == dimensionData.dimensionType) {
            player.func_145747_a(TranslationTextComponent("info.teleport.already_here"))
            return true
        }

        val res = dimension.registryName
        if (res == null) {
            player.func_145747_a(TranslationTextComponent("info.teleport.invalid_recall"))
            return true
        }

        // The recall is saved before the teleport and keyed by the target dimension, so it holds
        // the dimension name and position the player used the block from; a later visit overwrites
        // it.
        player.rsmc.recalls[dimensionData.resourceLocation] = RecallLocation(res, player.func_180425_c())
        RuneAltarTeleports.teleportToAltar(player, dimensionData)
        return true
    }

    private fun hasTalismanOrSkillCape(player: PlayerEntity): Boolean {
        val inv = PlayerInventoryManager(player)
        if (inv.hasItem(kit.talisman.getStack())) return true

        // Without the talisman, wearing the runecrafting skill cape in the mod's equipment cape
        // slot also grants entry.
        return player.rsmc.equipment.inventory.cape.func_77973_b() == ItemLibrary.getSkillCape(Skills.RUNECRAFTING)
    }

    override fun func_180633_a(world: World, pos: BlockPos, state: BlockState, placer: LivingEntity?, stack: ItemStack) {
        if (world.field_72995_K) return
        // Ruins placed inside a runecrafting dimension are not registered with the locator.
        if (world.field_73011_w is RunecraftingDimension) return
        RuinsLocator.addAltarRuins(world, registryName.toString(), pos)
    }
}
