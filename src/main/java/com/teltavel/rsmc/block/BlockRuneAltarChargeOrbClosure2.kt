package com.teltavel.rsmc.block

import java.util.function.Consumer
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.Hand

/** Shows the casting wand breaking in the main hand. */
internal object BlockRuneAltarChargeOrbClosure2 : Consumer<PlayerEntity> {
    /**
     * Always the main hand, whichever hand was used.
     */
    override fun accept(player: PlayerEntity) {
        player.func_213334_d(Hand.MAIN_HAND)
    }
}
