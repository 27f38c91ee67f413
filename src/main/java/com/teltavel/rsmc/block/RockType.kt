package com.teltavel.rsmc.block

/** The rock an ore sits in, which is what is left while the ore is depleted. */
enum class RockType {
    /**
     * One entry per rock an ore can sit in; see BlockOre.rockType.
     */
    STONE,
    SANDSTONE,
    NETHERRACK,
    END_STONE
}
