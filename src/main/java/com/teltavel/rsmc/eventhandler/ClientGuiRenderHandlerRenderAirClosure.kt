/*
 * Maps an entity to a (current, max) pair of whole numbers, with the current value floored at
 * zero.
 */
package com.teltavel.rsmc.eventhandler

import net.minecraft.entity.LivingEntity

object ClientGuiRenderHandlerRenderAirClosure : (LivingEntity) -> Pair<Int, Int> {
    override fun invoke(entity: LivingEntity): Pair<Int, Int> {
        return Pair(entity.func_70086_ai().coerceAtLeast(0), entity.func_205010_bg())
    }
}
