package com.teltavel.rsmc.magic.spell

import java.util.Random
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvent
import net.minecraft.world.World

/**
 * A sound a spell plays when cast, with its volume and pitch.
 */
class SoundData(val sound: SoundEvent, val volume: Float, val pitch: Float) {
    fun play(world: World, x: Double, y: Double, z: Double, random: Random) {
        // Pitch varies by up to 10% either way, so 1.0 plays between 0.9 and 1.1.
        world.func_184148_a(null, x, y, z, sound, SoundCategory.PLAYERS, volume, pitch * (0.9f + random.nextFloat() * 0.2f))
    }
}
