package com.teltavel.rsmc.library.kit

import net.minecraft.item.Item

/** A plant kit with a harvest (its produce) and a seed. */
interface HarvestProvider : SeedProvider {
    /**
     * The item a grown plant yields; for herbs it is the grimy herb.
     */
    val harvest: Item
}
