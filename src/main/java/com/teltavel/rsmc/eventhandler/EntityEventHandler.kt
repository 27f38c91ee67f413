/*
 * Forge listeners that give every entity status effects and script data, and living non-players
 * rsmc data built around a randomly picked mob variant. Each tick, status effects run first; the
 * remaining work runs only when the world's field_72995_K is false: prayer ticking, boost
 * normalization at multiples of NORMALIZE_TICKS and regeneration at multiples of 20. Regeneration
 * amounts pass through prayers and then a cancelable RegenerationEvent, and changed values are
 * broadcast to all clients. The variant later decides equipment, attack goal and extra drops.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.capability.MobRSMCProvider
import com.teltavel.rsmc.capability.ScriptDataProvider
import com.teltavel.rsmc.capability.StatusEffectsProvider
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.entity.MaxHealthModifier
import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialEnergy
import com.teltavel.rsmc.packets.prayer.SetPrayerPoints
import com.teltavel.rsmc.statuseffects.StatusEffectManager
import com.teltavel.rsmc.statuseffects.StatusEffects
import com.teltavel.rsmc.util.MutableRef
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.MobEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.ResourceLocation
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.event.entity.EntityJoinWorldEvent
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.PacketDistributor

/**
 * Gives entities their RSMC data, status effects and script data, and keeps them up to date:
 * effects, prayer drain, boost decay and regeneration every tick, variant equipment and drops,
 * full stats on respawn.
 */
object EntityEventHandler {
    // Per second: health comes back slowly, special energy 10% every 30 seconds
    private const val HEALTH_REGEN_PER_SECOND = 1.0
    /**
     * About 0.333 per pass; thirty passes add 10.
     */
    private const val SPECIAL_REGEN_PER_SECOND = 10.0 / 30.0

    // Boosted and drained levels move one level back every minute
    private const val NORMALIZE_TICKS = 1200

    /**
     * Fires for every entity, not just living ones; players get no rsmc capability here.
     */
    @SubscribeEvent
    fun attachCapabilities(event: AttachCapabilitiesEvent<Entity>) {
        val entity = event.`object`
        if (entity is LivingEntity && entity !is PlayerEntity) {
            // Unchecked cast: the entity is living, so its type is treated as an EntityType of
            // LivingEntity.
            @Suppress("UNCHECKED_CAST")
            val variant = MobVariants.getRandomVariant(entity.func_200600_R() as EntityType<out LivingEntity>, entity.func_70681_au())
            // The variant is picked once here and kept in RSMCData for equipment and drops.
            event.addCapability(ResourceLocation("rsmc", "rsmc"), MobRSMCProvider(RSMCData(variant)))
        }
        event.addCapability(ResourceLocation("rsmc", "status_effects"), StatusEffectsProvider(StatusEffectManager()))
        event.addCapability(ResourceLocation("rsmc", "script_data"), ScriptDataProvider())
    }

    @SubscribeEvent
    fun onLivingUpdate(event: LivingEvent.LivingUpdateEvent) {
        val entity = event.entityLiving
        // Placed before the field_72995_K check, so status effects tick regardless of that flag.
        StatusEffects.tick(entity)

        if (entity.field_70170_p.field_72995_K) return
        val rsmc = entity.rsmc

        // When prayer.tick returns true, the prayer points are sent to all clients.
        if (rsmc.prayer.tick(entity)) {
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SetPrayerPoints(entity.func_145782_y(), rsmc.prayer.prayerPoints))
        }

        // Multiples of 1200: fires at 1200 and 2400 but not at 1300.
        if (entity.field_70173_aa % NORMALIZE_TICKS == 0) {
            rsmc.skills.normalizeBoosts(entity)
        }

        if (entity.field_70173_aa % 20 == 0) {
            regenerate(entity, rsmc)
        }
    }

    private fun regenerate(entity: LivingEntity, rsmc: RSMCData) {
        if (entity.func_70089_S() && entity.func_110143_aJ() < entity.func_110138_aP()) {
            // MutableRef lets prayers change the amount in place; a prayer doubling it would turn
            // 1.0 into 2.0 before the event sees it.
            val amount = MutableRef(HEALTH_REGEN_PER_SECOND.toFloat())
            rsmc.prayer.trigger { it.onHealthRegen(entity, amount) }
            val regeneration = RegenerationEvent(entity, RegenerationEvent.Target.HEALTH, amount.value.toDouble())
            // A cancel skips healing; otherwise the listener-adjusted amount is used.
            if (!MinecraftForge.EVENT_BUS.post(regeneration)) {
                entity.func_70691_i(regeneration.amount.toFloat())
            }
        }

        if (rsmc.specialEnergy < rsmc.special.maximum) {
            val regeneration = RegenerationEvent(entity, RegenerationEvent.Target.SPECIAL, SPECIAL_REGEN_PER_SECOND)
            if (!MinecraftForge.EVENT_BUS.post(regeneration)) {
                rsmc.specialEnergy += regeneration.amount
                // Sent only after a successful add, so cancelled regeneration sends nothing.
                RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SetSpecialEnergy(entity.func_145782_y(), rsmc.specialEnergy))
            }
        }
    }

    @SubscribeEvent
    fun onDrops(event: LivingDropsEvent) {
        val entity = event.entityLiving
        // Entities with no variant leave the drops untouched.
        val variant = entity.rsmc.variant ?: return
        // Null unless func_76346_g() is a LivingEntity; getDrops is called either way.
        val attacker = event.source.func_76346_g() as? LivingEntity
        val result = DropTables.getDrops(entity, attacker, entity.func_70681_au(), variant.drops)
        for (stack in result.items) {
            // Stacks are added beside the drops already in the event, at the entity's position.
            event.drops.add(ItemEntity(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, stack))
        }
    }

    @SubscribeEvent
    fun onJoinWorld(event: EntityJoinWorldEvent) {
        val entity = event.entity as? LivingEntity ?: return
        if (event.world.field_72995_K) return
        // Players never use a variant here.
        val variant = if (entity is PlayerEntity) null else entity.rsmc.variant
        if (variant != null) {
            variant.equip(entity)
            if (entity is MobEntity) {
                entity.field_70714_bg.func_75776_a(1, PriorityAttackGoal(entity, 1.0, 15.0))
            }
        }
        // Mobs without a variant keep their max health.
        if (entity is PlayerEntity || variant != null) {
            MaxHealthModifier.updateMaxHealth(entity)
        }
    }

    @SubscribeEvent
    fun onRespawn(event: PlayerEvent.PlayerRespawnEvent) {
        val player = event.player
        // Before refillStats, so a refill reading the maximum sees the updated value.
        MaxHealthModifier.updateMaxHealth(player)
        player.rsmc.refillStats(player)
    }
}
