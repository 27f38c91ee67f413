package com.teltavel.rsmc.library.dimension

import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.world.poh.PlayerOwnedDimension
import net.minecraftforge.common.ModDimension
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** The mod's dimension kinds: the player-owned house and the runecrafting dimensions (named by their data). */
object DimensionLibrary : Library<ModDimension>() {

    @SubscribeEvent
    fun onRegisterDimensions(event: RegistryEvent.Register<ModDimension>) = onRegister(event)

    /**
     * The house's worlds get a PlayerOwnedDimension through the factory; the name is its registry
     * path under rsmc.
     */
    val dimension_player_owned_house = FactorizedModDimension(::PlayerOwnedDimension) pre "dimension_player_owned_house"
}
