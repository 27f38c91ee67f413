package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.getStack
import net.minecraft.item.ItemStack
import java.util.Random

/** An ore rock drops one of its ore. */
internal fun oreDropGetter(kit: OreItemKit): (Random) -> List<ItemStack> = { listOf(kit.item.getStack()) }
