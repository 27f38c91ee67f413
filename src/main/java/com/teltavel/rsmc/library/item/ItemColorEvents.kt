package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.client.renderer.color.IBlockColor
import net.minecraft.client.renderer.color.IItemColor
import net.minecraft.item.BlockItem
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IEnviromentBlockReader
import net.minecraftforge.client.event.ColorHandlerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * The tint colours given with `tint(...)` to items and blocks, looked up by layer when they are drawn.
 */
object ItemColorEvents {

    val itemColors = HashMap<Item, ItemColorDelegate>()
    val blockColors = HashMap<Block, BlockColorDelegate>()

    /** Item colour of a layer: its own tint, else the tint of the block it places; untinted is white. */
    fun getItemColor(stack: ItemStack, layer: Int): Int {
        val item = stack.func_77973_b()
        // An item's own tint wins over the tint of the block it places.
        itemColors[item]?.let { return it.getColor(stack, layer) }
        val block = (item as? BlockItem)?.func_179223_d() ?: return WHITE
        return blockColors[block]?.getColor(stack, layer) ?: WHITE
    }

    fun getBlockColor(state: BlockState, world: IEnviromentBlockReader?, pos: BlockPos?, layer: Int): Int =
        blockColors[state.func_177230_c()]?.getColor(state, world, pos, layer) ?: WHITE

    @SubscribeEvent
    fun onBlockColors(event: ColorHandlerEvent.Block) {
        // Only blocks already in blockColors when this event fires get a handler, so a block
        // tinted after it is drawn untinted.
        event.blockColors.func_186722_a(IBlockColor(::getBlockColor), *blockColors.keys.toTypedArray())
    }

    /** Tinted items, and the items of tinted blocks */
    @SubscribeEvent
    fun onItemColors(event: ColorHandlerEvent.Item) {
        // The keys are a Set, so adding to them gives a Set: an item tinted both itself and
        // through its block is registered once.
        val items = itemColors.keys + blockColors.keys.map { it.func_199767_j() }
        event.itemColors.func_199877_a(IItemColor(::getItemColor), *items.toTypedArray())
    }

    /** Fixed colours, one per layer; layers past the last are white. */
    class LayerColors(private val colors: IntArray) : BlockColorDelegate {
        /**
         * Any layer outside the array, negative ones included, is white; with two colours, layer 2
         * is white.
         */
        override fun getColor(stack: ItemStack, layer: Int) = colors.getOrNull(layer) ?: WHITE

        override fun getColor(state: BlockState, world: IEnviromentBlockReader?, pos: BlockPos?, layer: Int) =
            colors.getOrNull(layer) ?: WHITE
    }

    private const val WHITE = 0xFFFFFF
}
