package com.teltavel.rsmc.magic.spell

/**
 * Giving a spell this data makes MagicUtils fire a projectile instead of playing the standard
 * sound and particles.
 */
class SpellProjectileData(
    /**
     * The reach from the caster to check for targets
     * */
    val reach:Double,

    /**
     * The velocity of the projectile
     * */
    val velocity:Double,

    /**
     * Ticks between each fired projectile
     * */
    val projectileSpacing:Int,

    /**
     * Max age of the projectile
     * */
    val maxAge:Int,

    /**
     * Whether the projectile is friendly
     * */
    val isFriendly:Boolean
)
