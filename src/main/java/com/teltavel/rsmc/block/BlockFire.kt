/*
 * A fire block that burns logs as fuel and cooks the item a player holds. Right-clicking first
 * tries to add fuel to the TileEntityFire at that position, then falls back to cooking the held
 * item through CookingRecipes. Each path checks its own SkillRequirements before acting. Every
 * tile entity created for the block starts burning with this block's burnTime. canLightFire
 * decides whether a new fire may be placed at a position.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.item.sendFailureMessage
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.DamageSource
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

class BlockFire(properties: Block.Properties,
                     private val burnTime: Int,
                     val requirements: SkillRequirements,
                     private val successBonus: Double,
                     private val particles: BlockAnimateTick
) : BlockAutoInject(properties.func_200951_a(15)), CookingUtility {

    /**
     * Any entity touching the block takes 1.0 damage from DamageSource.field_76372_a each time
     * this callback runs.
     */
    override fun func_196262_a(state: BlockState, world: World, pos: BlockPos, entityIn: Entity) {
        entityIn.func_70097_a(DamageSource.field_76372_a, 1.0f)
    }

    /**
     * Returns false, letting the caller try cooking, unless the tile entity is a TileEntityFire,
     * the held item's block is a BlockLog and the player meets that log's lightRequirements.
     */
    private fun addFuelToFire(world: World, pos: BlockPos, player: PlayerEntity, itemInHand: ItemStack): Boolean {
        val fire = world.func_175625_s(pos) as? TileEntityFire ?: return false
        val block = Block.func_149634_a(itemInHand.func_77973_b()) as? BlockLog ?: return false
        if (!block.lightRequirements.checkAndNotify(player)) return false

        // Caps total fuel below twice the default burn time. For example, with a default of 100
        // and burnTime 60, a remaining 150 gives 210 >= 200 and is refused, while a remaining 130
        // gives 190 and is accepted.
        if ((fire.remainingBurnTime + burnTime) >= (2 * fire.defaultBurnTime)) {
            player.sendFailureMessage("info.fire.too_big", world)
            return false
        }

        // Burn time is added on both sides, but the log is consumed and the light requirements
        // applied only when field_72995_K is false.
        fire.addBurnTime(burnTime)

        if (!world.field_72995_K) {
            PlayerInventoryManager(player).consumeItem(itemInHand, 1)
            block.lightRequirements.applyAll(player)
        }

        return true
    }

    /**
     * Adds a fixed bonus for this fire type with no clamping; base 0.6 with bonus 0.1 gives 0.7.
     */
    override fun getModifiedSuccessRate(base: Double): Double {
        return base + successBonus
    }

    /**
     * Returns false when the requirements fail or the held item has no recipe; otherwise it
     * returns the recipe's own result, using the world's random.
     */
    private fun cookItem(state: BlockState, world: World, player: PlayerEntity, itemInHand: ItemStack): Boolean {
        if (!requirements.checkAndNotify(player)) return false

        val item = itemInHand.func_77973_b()
        val recipe = CookingRecipes.getRecipe(item) ?: return false
        val random = world.func_201674_k()

        return recipe.useRecipe(player, state, random, itemInHand)
    }

    override fun func_220051_a(
        state: BlockState,
        world: World,
        pos: BlockPos,
        player: PlayerEntity,
        hand: Hand,
        hit: BlockRayTraceResult): Boolean
    {
        val itemInHand = player.func_184586_b(hand)
        // Fuel is tried first, so an item that passes the fuel checks is burned even if it also
        // has a cooking recipe.
        if (addFuelToFire(world, pos, player, itemInHand)) return true

        if (cookItem(state, world, player, itemInHand)) return true

        return false
    }

    override fun func_180655_c(stateIn: BlockState, worldIn: World, pos: BlockPos, rand: Random) = particles.animateTick(stateIn, worldIn, pos, rand)

    override fun func_220053_a(
        state: BlockState,
        worldIn: IBlockReader,
        pos: BlockPos,
        context: ISelectionContext
    ): VoxelShape {
        // The shape is a slab 3 units high over the full 16 by 16 footprint, not a full cube.
        return BOTTOM_SHAPE
    }

    /**
     * Breaking the fire always yields one stack of Items.field_196155_l, whatever fuel is left.
     */
    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState) = listOf(ItemStack(Items.field_196155_l))

    override fun func_220081_d(state: BlockState, worldIn: IBlockReader, pos: BlockPos) = false

    override fun func_180664_k() = BlockRenderLayer.CUTOUT_MIPPED

    override fun hasTileEntity(state: BlockState) = true

    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity? = TileEntityFire().apply {
        startBurning(burnTime)
    }

    companion object {
        private val BOTTOM_SHAPE = Block.func_208617_a(0.0, 0.0, 0.0, 16.0, 3.0, 16.0)

        /**
         * Needs a solid material directly below and no log or fire in any of the four horizontal
         * neighbours; diagonals and the block above are not checked.
         */
        fun canLightFire(world: World, pos: BlockPos): Boolean {
            val state = world.func_180495_p(pos.func_177977_b())
            val material = state.func_185904_a()
            if (!material.func_76220_a()) return false

            var offset = pos.func_177978_c()
            if (isLogOrFire(world, offset)) return false
            offset = pos.func_177968_d()
            if (isLogOrFire(world, offset)) return false
            offset = pos.func_177974_f()
            if (isLogOrFire(world, offset)) return false
            offset = pos.func_177976_e()
            if (isLogOrFire(world, offset)) return false

            return true
        }

        private fun isLogOrFire(world: World, pos: BlockPos): Boolean {
            val state = world.func_180495_p(pos)
            val block = state.func_177230_c()

            return (block is BlockLog) || (block is BlockFire)
        }
    }
}
