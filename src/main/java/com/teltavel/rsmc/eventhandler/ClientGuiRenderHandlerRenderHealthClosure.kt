/*
 * Turns an entity's two float readings into a (current, max) integer pair; current rounds up, so
 * 0.3 shows as 1, while max truncates.
 */
package com.teltavel.rsmc.eventhandler

import net.minecraft.entity.LivingEntity
import kotlin.math.ceil

object ClientGuiRenderHandlerRenderHealthClosure : (LivingEntity) -> Pair<Int, Int> {
    override fun invoke(entity: LivingEntity): Pair<Int, Int> {
        return Pair(ceil(entity.func_110143_aJ()).toInt(), entity.func_110138_aP().toInt())
    }
}
