/*
 * Base for potion effect scripts: the consume and use hooks return a BooleanMessageResult or null,
 * and getDescription may give a text for the effect instance.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.wrapped.BooleanMessageResult

open class PotionScript(id: String) : BaseScript(id) {
    @Suppress("UNUSED")
    open fun onConsume(
        instance: PotionEffectInstance,
        consumer: EntityWrapper,
        world: WorldWrapper
    ): BooleanMessageResult? = null

    /**
     * Also receives the integer coordinates x, y, z, which onConsume lacks.
     */
    @Suppress("UNUSED")
    open fun onUse(
        instance: PotionEffectInstance,
        consumer: EntityWrapper,
        world: WorldWrapper,
        x: Int, y: Int, z: Int
    ): BooleanMessageResult? = null

    /**
     * Takes no world wrapper, unlike the other two hooks; null unless overridden.
     */
    @Suppress("UNUSED")
    open fun getDescription(
        instance: PotionEffectInstance,
        consumer: EntityWrapper
    ): String? = null

    @Suppress("UNUSED")
    open fun cleanup() {
    }
}
