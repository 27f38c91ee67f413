/*
 * Builds a (current, max) integer pair from the entity's stamina, with max fixed at
 * RSMCData.MAX_STAMINA.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.rsmc
import net.minecraft.entity.LivingEntity
import kotlin.math.ceil

object ClientGuiRenderHandlerRenderStaminaClosure : (LivingEntity) -> Pair<Int, Int> {
    override fun invoke(entity: LivingEntity): Pair<Int, Int> {
        // Current rounds up, so 0.2 shows as 1.
        return Pair(ceil(entity.rsmc.staminaPoints).toInt(), RSMCData.MAX_STAMINA.toInt())
    }
}
