/*
 * Pairs the entity's special energy, rounded up, with a fixed max of 100, e.g. 42.5 gives (43,
 * 100).
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import net.minecraft.entity.LivingEntity
import kotlin.math.ceil

object ClientGuiRenderHandlerRenderSpecialClosure2 : (LivingEntity) -> Pair<Int, Int> {
    override fun invoke(entity: LivingEntity): Pair<Int, Int> {
        return Pair(ceil(entity.rsmc.specialEnergy).toInt(), 100)
    }
}
