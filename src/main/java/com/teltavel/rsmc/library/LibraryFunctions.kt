package com.teltavel.rsmc.library

import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemColorEvents
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.library.item.props
import net.minecraft.block.Block
import net.minecraft.item.BlockItem
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.util.ResourceLocation
import net.minecraft.world.gen.feature.Feature

/*
 * Naming: `pre` names an entry `rsmc:<name>` and queues it in the library of its type, to be registered when the
 * registry event of that type is fired. A block given an item group also gets a block item of the same name.
 */

fun <T : Item> T.pre(name: String): T = ItemLibrary.pre(this, name)

/**
 * Without a group, only the block is queued and no block item is made.
 */
fun <T : Block> T.pre(name: String): T = ItemLibrary.blocks.pre(this, name)

fun <T : Block> T.pre(location: ResourceLocation, group: ItemGroup): T {
    ItemLibrary.blocks.pre(this, location)
    // The block item shares the block's location, so both carry the same name.
    ItemLibrary.pre(BlockItem(this, group.props), location)
    return this
}

fun <T : Block> T.pre(name: String, group: ItemGroup): T = pre(ResourceLocation(Library.RSMC_ID, name), group)

fun <T : Feature<*>> T.pre(name: String): T = FeatureLibrary.pre(this, name)

/**
 * JvmName keeps these Java-callable forms from clashing with the extension functions that have the
 * same signature.
 */
@JvmName("preItem")
fun <T : Item> pre(item: T, name: String): T = item.pre(name)

@JvmName("preBlock")
fun <T : Block> pre(block: T, name: String): T = block.pre(name)

@JvmName("preBlock")
fun <T : Block> pre(block: T, name: String, group: ItemGroup): T = block.pre(name, group)

@JvmName("preFeature")
fun <T : Feature<*>> pre(feature: T, name: String): T = feature.pre(name)

/*
 * Tinting: the colours an item or block is drawn with, by layer (tint index). A block's colours also tint its item.
 */

fun <T : Item> T.tint(vararg colors: Int): T = tint(ItemColorEvents.LayerColors(colors))

/**
 * A later tint of the same item replaces its earlier delegate.
 */
fun <T : Item> T.tint(delegate: ItemColorDelegate): T {
    ItemColorEvents.itemColors[this] = delegate
    return this
}

fun <T : Block> T.tint(vararg colors: Int): T = tint(ItemColorEvents.LayerColors(colors))

fun <T : Block> T.tint(delegate: BlockColorDelegate): T {
    ItemColorEvents.blockColors[this] = delegate
    return this
}

@JvmName("tintItem")
fun <T : Item> tint(item: T, vararg colors: Int): T = item.tint(*colors)

@JvmName("tintItem")
fun <T : Item> tint(item: T, delegate: ItemColorDelegate): T = item.tint(delegate)

/**
 * A single colour still goes through the vararg form, as one layer.
 */
@JvmName("tintBlock")
fun <T : Block> tint(block: T, color: Int): T = block.tint(color)

@JvmName("tintBlock")
fun <T : Block> tint(block: T, colors: IntArray): T = block.tint(*colors)

@JvmName("tintBlock")
fun <T : Block> tint(block: T, delegate: BlockColorDelegate): T = block.tint(delegate)

/*
 * Colour channels of an 0xRRGGBB colour: `val (red, green, blue) = color`
 */

operator fun Int.component1(): Int = (this shr 16) and 0xFF

/**
 * For 0x336699, component1 gives 0x33, this one 0x66 and component3 0x99.
 */
operator fun Int.component2(): Int = (this shr 8) and 0xFF

operator fun Int.component3(): Int = this and 0xFF
