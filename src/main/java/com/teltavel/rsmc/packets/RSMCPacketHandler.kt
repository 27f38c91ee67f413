/*
 * Opens the mod's single SimpleChannel and registers every message handler on it when the object
 * initialises, giving each a numeric id from a counter. Each handler supplies its class, encode,
 * decode and handle. send and sendToServer forward to the channel. Because they read channel,
 * their first use also runs the registration.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.packets.exchange.DeleteExchangeOffer
import com.teltavel.rsmc.packets.exchange.FinalizeExchangeOffer
import com.teltavel.rsmc.packets.exchange.NewOfferAccepted
import com.teltavel.rsmc.packets.exchange.OpenNewOfferScreen
import com.teltavel.rsmc.packets.exchange.PostNewOffer
import com.teltavel.rsmc.packets.exchange.RefundExchangeOffer
import com.teltavel.rsmc.packets.exchange.SyncItemExchanges
import com.teltavel.rsmc.packets.leaderboard.OpenLeaderboard
import com.teltavel.rsmc.packets.leaderboard.RequestSkillLeaderboard
import com.teltavel.rsmc.packets.leaderboard.RequestTotalLeaderboard
import com.teltavel.rsmc.packets.prayer.SendPrayersMessage
import com.teltavel.rsmc.packets.prayer.SetPrayerPoints
import com.teltavel.rsmc.packets.prayer.TogglePrayerMessage
import com.teltavel.rsmc.packets.slayer.AcceptSlayerTaskMessage
import com.teltavel.rsmc.packets.slayer.CancelSlayerTaskMessage
import com.teltavel.rsmc.packets.slayer.SetSlayerAssignmentMessage
import com.teltavel.rsmc.packets.slayer.SetSlayerTasksMessage
import com.teltavel.rsmc.packets.slayer.UpdateCurrentSlayerTaskMessage
import com.teltavel.rsmc.packets.spells.CastSpellMessage
import com.teltavel.rsmc.packets.spells.PostCombatMessage
import com.teltavel.rsmc.packets.trading.ResetAcceptMessage
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.network.NetworkRegistry
import net.minecraftforge.fml.network.PacketDistributor
import net.minecraftforge.fml.network.simple.SimpleChannel

/**
 * The mod's network channel; every message handler is registered here.
 */
object RSMCPacketHandler {
    /**
     * Both sides must report this same string. The client and server accept checks compare it with
     * equals, so a different string on the other side refuses the connection.
     */
    private const val PROTOCOL_VERSION = "1"

    val channel: SimpleChannel = NetworkRegistry.newSimpleChannel(
        ResourceLocation("rsmc", "main"),
        { PROTOCOL_VERSION },
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    )

    /**
     * The next message id: it starts at 0 and rises by one with each registration.
     */
    private var index = 0

    /**
     * Ids follow this order, so client and server must register the same handlers in the same
     * order. Inserting one in the middle shifts every later id. With these 40 handlers, the ids
     * run from 0 to 39.
     */
    init {
        register(AcceptSlayerTaskMessage)
        register(ApplyStatusEffectMessage)
        register(CVMessage)
        register(CancelSlayerTaskMessage)
        register(CastSpellMessage)
        register(DeleteExchangeOffer)
        register(EntityHealHurtMessage)
        register(ExperienceMessage)
        register(FinalizeExchangeOffer)
        register(NewOfferAccepted)
        register(OpenEquipmentScreen)
        register(OpenLeaderboard)
        register(OpenNewOfferScreen)
        register(OpenSpellBookScreen)
        register(PostCombatMessage)
        register(PostNewOffer)
        register(RSMCAllPlayerDataMessage)
        register(RSMCPlayerDataMessage)
        register(RSMCPluginMessage)
        register(RefundExchangeOffer)
        register(RequestSkillLeaderboard)
        register(RequestTotalLeaderboard)
        register(ResetAcceptMessage)
        register(SendPrayersMessage)
        register(SendStatusEffectsMessage)
        register(SetCooldown)
        register(SetLevelMessage)
        register(SetPlayerCoinsMessage)
        register(SetPrayerPoints)
        register(SetSkillBoost)
        register(SetSlayerAssignmentMessage)
        register(SetSlayerTasksMessage)
        register(SetSpecialEnergy)
        register(SetSpecialState)
        register(SetStamina)
        register(SyncItemExchanges)
        register(TogglePVPMessage)
        register(TogglePrayerMessage)
        register(TrackSkillMessage)
        register(UpdateCurrentSlayerTaskMessage)
    }

    /**
     * Post-increment: the first handler gets 0, the second gets 1, and so on.
     */
    private fun <T> register(handler: GenericPacketHandler<T>) {
        // handler::handle queues the work through the network context, picks the server or client
        // handler by direction, and marks the packet handled.
        channel.registerMessage(index++, handler.getMessageClass(), handler::encode, handler::decode, handler::handle)
    }

    /**
     * The message must be an instance of a class registered above for the channel to find its
     * encoder.
     */
    fun <T> send(target: PacketDistributor.PacketTarget, message: T) {
        channel.send(target, message)
    }

    /**
     * The same applies here; the message goes from this client to the server.
     */
    fun <T> sendToServer(message: T) {
        channel.sendToServer(message)
    }
}
