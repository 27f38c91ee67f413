/*
 * Tracks per-entity cooldowns as game-time ticks in a "cooldowns" compound inside each entity's
 * persistent NBT, and gives access to RSMCData. Mobs get it from a capability. Players get it from
 * an in-memory map split by logical side, and each player's data is loaded on first access. Only
 * the server-side map (key false) is filled from .dat files at load and written back at save.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.event.EventWithCooldown
import java.io.File
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event

// Player data per logical side, keyed by world.isRemote
private val RSMC_PLAYER_DATA = ConcurrentHashMap<Boolean, HashMap<PlayerKey, RSMCData>>()
private val defaultRSMC = RSMCData()

/**
 * The stored value is an expiry tick: returns null while it is still ahead, or if the posted event
 * is canceled; otherwise stores now + event.cooldown, e.g. now 100 and cooldown 20 block until
 * tick 120.
 */
inline fun <T> LivingEntity.useEventCooldown(key: String, block: () -> T): T? where T : Event, T : EventWithCooldown {
    val now = world.gameTime
    if (getCooldown(key) > now) {
        return null
    }

    val event = block()

    if (MinecraftForge.EVENT_BUS.post(event)) return null

    setCooldown(key, now + event.cooldown)

    return event
}

/**
 * The stored value is the last use tick, and true means still cooling: with last use 100 and
 * cooldown 20, tick 110 returns true, while tick 120 records 120 and returns false.
 */
fun LivingEntity.useCooldown(key: String, cooldown: Long): Boolean {
    val now = world.gameTime
    if (getCooldown(key) + cooldown > now) {
        return true
    }

    setCooldown(key, now)
    return false
}

private fun LivingEntity.getCooldowns(): CompoundNBT {
    val data = persistentData

    // The compound is created on first access so later puts land inside persistentData.
    if (!data.contains("cooldowns")) {
        data.put("cooldowns", CompoundNBT())
    }

    return data.getCompound("cooldowns")
}

fun LivingEntity.setCooldown(key: String, value: Long) {
    getCooldowns().putLong(key, value)
}

fun LivingEntity.getCooldown(key: String): Long {
    return getCooldowns().getLong(key)
}

fun LivingEntity.hasCooldown(key: String, offset: Long = 0): Boolean {
    return (getCooldown(key) + offset) > world.gameTime
}

val LivingEntity.rsmc: RSMCData
    get() {
        if (this !is PlayerEntity) {
            // Mobs without the capability share the single defaultRSMC instance.
            return getCapability(Capabilities.MOB_RSMC!!).orElse(defaultRSMC)
        }

        val uuid = uniqueID
        val key = PlayerKey(uuid)
        val map = RSMC_PLAYER_DATA.getOrPut(world.isRemote) { HashMap() }

        return map.getOrPut(key) { key.loadData() }
    }

fun PlayerEntity.setPlayerRSMC(rsmc: RSMCData) {
    RSMC_PLAYER_DATA.getOrPut(world.isRemote) { HashMap() }[PlayerKey(uniqueID)] = rsmc
}

fun getAllPlayerData(isRemote: Boolean): HashMap<PlayerKey, RSMCData>? {
    return RSMC_PLAYER_DATA[isRemote]
}

fun setAllPlayerData(isRemote: Boolean, data: HashMap<PlayerKey, RSMCData>) {
    RSMC_PLAYER_DATA[isRemote] = data
}

fun loadRSMCData() {
    LOGGER.info("Loading RSMC data")

    val dir = File("./rsmc/data")

    if (dir.mkdirs()) {
        LOGGER.info("Created new RSMC data directory")
    }

    // Returns without the success log if the directory cannot be listed.
    val files = dir.listFiles { _, name -> name.endsWith(".dat") } ?: return
    files.forEach { file ->
        val uuid = UUID.fromString(file.nameWithoutExtension)
        val key = PlayerKey(uuid)
        val map = RSMC_PLAYER_DATA.getOrPut(false) { HashMap() }
        map.getOrPut(key) { key.loadData() }
    }

    LOGGER.info("Successfully loaded RSMC data")
}

fun saveRSMCData() {
    LOGGER.info("Saving RSMC data")
    val map = RSMC_PLAYER_DATA[false] ?: return

    map.forEach { (key, data) ->
        val nbt = CompoundNBT()
        data.writeToNBT(nbt)
        key.saveData(nbt)
    }
    LOGGER.info("Successfully saved RSMC data")
}
