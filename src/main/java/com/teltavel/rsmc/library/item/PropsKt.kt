/*
 * Adds props to ItemGroup, returning new Item.Properties tied to that group on each read.
 */
@file:JvmName("PropsKt")

package com.teltavel.rsmc.library.item

import net.minecraft.item.Item
import net.minecraft.item.ItemGroup

val ItemGroup.props: Item.Properties get() = Item.Properties().func_200916_a(this)
