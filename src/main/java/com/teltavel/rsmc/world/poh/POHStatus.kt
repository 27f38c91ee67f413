/*
 * Tells whether a player stands outside any house dimension, in their own house, or in someone
 * else's.
 */
package com.teltavel.rsmc.world.poh

import com.teltavel.rsmc.library.dimension.DimensionLibrary
import net.minecraft.entity.player.PlayerEntity

/** Where a player stands with respect to player-owned houses (dimensions named `rsmc:poh/<owner uuid>`). */
enum class POHStatus {
    NOT_POH,
    OWNER,
    GUEST;

    companion object {
        fun getPOHStatus(player: PlayerEntity): POHStatus {
            val dimension = player.field_71093_bK
            if (dimension.modType != DimensionLibrary.dimension_player_owned_house) return NOT_POH
            val id = dimension.registryName ?: return GUEST
            // Removing the poh/ prefix leaves the owner's UUID text, so poh/<uuid> gives OWNER
            // only for that UUID.
            return if (id.path.replace("poh/", "") == player.func_110124_au().toString()) OWNER else GUEST
        }
    }
}
