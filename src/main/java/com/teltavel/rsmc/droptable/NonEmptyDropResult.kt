/*
 * Result wrapping the items the pickers produced, which may still be empty.
 */
package com.teltavel.rsmc.droptable

import net.minecraft.item.ItemStack

class NonEmptyDropResult(override val items: Collection<ItemStack>) : DropResult
