/*
 * Keeps an ore rock's depletion as a block-state property. Harvesting a full rock gives
 * itemGetter's drops through BlockAutoInject, sets DEPLETED to true and schedules a block tick
 * after the configured delay. That tick sets it back to false. While depleted, the rock gives
 * nothing and its relative hardness is zero.
 */
package com.teltavel.rsmc.block

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.state.BooleanProperty
import net.minecraft.state.StateContainer
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.common.ForgeConfigSpec
import java.util.Random

/**
 * An ore rock. Mining it gives its ore ([itemGetter]) and leaves it depleted; it comes back after [timer] ticks.
 */
class BlockOre(
    properties: Properties,
    private val timer: ForgeConfigSpec.IntValue,
    val rockType: RockType,
    private val itemGetter: (Random) -> List<ItemStack>
) : BlockAutoInject(properties) {

    init {
        // New rocks start full, with DEPLETED set to false in the default state.
        func_180632_j(field_176227_L.func_177621_b().func_206870_a(DEPLETED, false))
    }

    override fun func_206840_a(builder: StateContainer.Builder<Block, BlockState>) {
        // Registers DEPLETED on this block's states. Without it, the lookups and changes of
        // DEPLETED elsewhere in this class would have no property to act on.
        builder.func_206894_a(DEPLETED)
    }

    /**
     * A depleted rock gives an empty list; a full one passes the world's random to itemGetter.
     */
    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> =
        if (state.func_177229_b(DEPLETED)) emptyList() else itemGetter(world.field_73012_v)

    override fun func_180657_a(world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack) {
        // Harvesting a depleted rock does nothing: no drops, no new tick.
        if (state.func_177229_b(DEPLETED)) return
        super.func_180657_a(world, player, pos, state, te, stack)
        // Stores the depleted state at pos, with every other property of the state kept as it was.
        world.func_175656_a(pos, state.func_206870_a(DEPLETED, true))
        // timer is read at each harvest, so a changed config value applies to the next depletion.
        // For example, timer 200 brings the ore back 200 ticks after this harvest.
        world.func_205220_G_().func_205360_a(pos, this, timer.get())
    }

    /** A depleted rock can't be mined until its ore is back. */
    override fun func_180647_a(state: BlockState, player: PlayerEntity, world: IBlockReader, pos: BlockPos): Float =
        if (state.func_177229_b(DEPLETED)) 0f else super.func_180647_a(state, player, world, pos)

    /** The scheduled tick: the ore is back. */
    override fun func_196267_b(state: BlockState, world: World, pos: BlockPos, random: Random) {
        // Only a depleted state is reset, so a tick that reaches a full rock changes nothing.
        if (state.func_177229_b(DEPLETED)) world.func_175656_a(pos, state.func_206870_a(DEPLETED, false))
    }

    companion object {
        /**
         * The one shared "depleted" property. The same instance is used in the state builder, the
         * default state and every lookup.
         */
        val DEPLETED: BooleanProperty = BooleanProperty.func_177716_a("depleted")
    }
}
