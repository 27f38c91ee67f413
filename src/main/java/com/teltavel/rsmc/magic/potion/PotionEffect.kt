package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.PotionScript
import com.teltavel.rsmc.scripts.wrapped.BooleanMessageResult

/**
 * A potion effect defined by a plugin: [name] is its display name, [script] runs when a potion of it is drunk
 * (onConsume) or poured on a block (onUse) and describes it in the tooltip.
 */
class PotionEffect(val id: String, val name: String, val script: PotionScript) {

    /**
     * A null answer from the script becomes DEFAULT_RESULT.
     */
    fun onConsume(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper): BooleanMessageResult =
        script.onConsume(instance, consumer, world) ?: DEFAULT_RESULT

    /**
     * The same null fallback as onConsume, with the block's coordinates passed through.
     */
    fun onUse(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper, x: Int, y: Int, z: Int): BooleanMessageResult =
        script.onUse(instance, consumer, world, x, y, z) ?: DEFAULT_RESULT

    /** The tooltip lines: the script's description, one line per `\n`. */
    fun getDescription(instance: PotionEffectInstance, consumer: EntityWrapper): Iterable<String> =
        script.getDescription(instance, consumer)?.split('\n') ?: emptyList()

    /**
     * A null description gives no tooltip lines.
     */
    companion object {
        /** What a potion whose script has no answer does: nothing, successfully. */
        val DEFAULT_RESULT = BooleanMessageResult(true, null)
    }
}
