package com.teltavel.rsmc.library.kit

import net.minecraft.item.Item

/** A kit with a seed that plants it. */
interface SeedProvider {
    /**
     * The item that plants this kit's crop.
     */
    val seed: Item
}
