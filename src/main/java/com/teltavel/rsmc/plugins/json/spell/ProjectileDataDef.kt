/*
 * Fills defaults for optional projectile settings. Each read of projectile builds a new
 * SpellProjectileData.
 */
package com.teltavel.rsmc.plugins.json.spell

import com.teltavel.rsmc.magic.spell.SpellProjectileData

class ProjectileDataDef(
    val reach: Double?,
    val velocity: Double?,
    val projectileSpacing: Int?,
    val maxAge: Int?,
    val isFriendly: Boolean?
) {

    val projectile: SpellProjectileData
        get() = SpellProjectileData(
            reach ?: 32.0,
            velocity ?: 0.5,
            kotlin.math.max(projectileSpacing ?: 10, 1),
            maxAge ?: 200,
            isFriendly ?: false
        )

}
