/*
 * Turns a JSON sound entry into SoundData by looking the id up in the Forge sound registry.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.magic.spell.SoundData
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/**
 * A sound: `{"sound": "minecraft:entity.blaze.shoot", "volume": 1.0, "pitch": 1.0}`.
 */
class SoundDataDef(
    val sound: String,
    val volume: Float?,
    val pitch: Float?
) {
    fun getSound(): SoundData? {
        // An unregistered id gives null. A missing volume or pitch becomes 1.
        val event = ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation(sound)) ?: return null
        return SoundData(event, volume ?: 1f, pitch ?: 1f)
    }
}
