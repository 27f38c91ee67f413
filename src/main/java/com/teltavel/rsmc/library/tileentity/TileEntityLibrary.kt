/*
 * Creates one TileEntityType for each kind of mod block and registers them when the registry event
 * fires. Each type pairs a Supplier that builds a fresh tile entity with the blocks it may attach
 * to. Those blocks are found by filtering ItemLibrary.blocks.allEntries by class while this object
 * initialises, so ItemLibrary's blocks must already exist by then.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.BlockBirdSnare
import com.teltavel.rsmc.block.BlockBurner
import com.teltavel.rsmc.block.BlockDeadfall
import com.teltavel.rsmc.block.BlockFarming
import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.block.tileentity.TileEntityBirdSnare
import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import com.teltavel.rsmc.block.tileentity.TileEntityDeadfall
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.block.Block
import net.minecraft.tileentity.TileEntity
import net.minecraft.tileentity.TileEntityType
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import java.util.function.Supplier

/** The mod's tile-entity types, each valid for the mod's blocks of its kind. */
object TileEntityLibrary : Library<TileEntityType<*>>() {

    @SubscribeEvent
    fun onRegisterTileEntities(event: RegistryEvent.Register<TileEntityType<*>>) = onRegister(event)

    /**
     * Each Supplier builds a new tile entity on every call, so no instance is shared between
     * placed blocks.
     */
    val tile_entity_farming = type("tile_entity_farming", Supplier { TileEntityFarming() }, blocksOf<BlockFarming>())
    val tile_entity_burner = type("tile_entity_burner", Supplier { TileEntityBurner() }, blocksOf<BlockBurner>())
    val tile_entity_fire = type("tile_entity_fire", Supplier { TileEntityFire() }, blocksOf<BlockFire>())
    /**
     * The charming table is named directly instead of found by class, so only that one block gets
     * this type.
     */
    val tile_entity_charming_table = type("tile_entity_charming_table", Supplier { TileEntityCharmingTable() }, arrayOf(ItemLibrary.block_charming_table))
    val tile_entity_bird_snare = type("tile_entity_bird_snare", Supplier { TileEntityBirdSnare() }, blocksOf<BlockBirdSnare>())
    val tile_entity_deadfall = type("tile_entity_deadfall", Supplier { TileEntityDeadfall() }, blocksOf<BlockDeadfall>())

    /**
     * Reified so the class check works at runtime. If no block of class B exists, the array is
     * empty and the type fits no block.
     */
    private inline fun <reified B : Block> blocksOf(): Array<Block> =
        ItemLibrary.blocks.allEntries.filterIsInstance<B>().toTypedArray<Block>()

    /**
     * Finishes the builder with a null argument and hands the result to pre under the given name.
     * Each val then holds the type that pre returns.
     */
    private fun <T : TileEntity> type(name: String, factory: Supplier<T>, blocks: Array<Block>): TileEntityType<T> =
        pre(TileEntityType.Builder.func_223042_a(factory, *blocks).func_206865_a(null), name)
}
