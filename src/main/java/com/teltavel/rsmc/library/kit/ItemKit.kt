package com.teltavel.rsmc.library.kit

/**
 * A family of items and blocks made of one material (a metal, a gem, a wood...).
 * [weight] makes lower tiers more likely in weighted picks ([KitSystem.getWeightedRandom]).
 */
abstract class ItemKit(name: String, val weight: Float) {

    /**
     * KitSystem looks kits up by this name.
     */
    val materialName = name

    /** Called once the registries are filled: stats, requirements, values and guides. */
    open fun postInit() {}
}
