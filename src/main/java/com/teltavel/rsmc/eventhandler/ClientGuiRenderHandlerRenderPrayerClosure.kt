/*
 * Builds a (current, max) integer pair from the PrayerManager given at construction, ignoring the
 * entity argument. Current rounds up, e.g. 2.1 gives 3.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.PrayerManager
import net.minecraft.entity.LivingEntity
import kotlin.math.ceil

class ClientGuiRenderHandlerRenderPrayerClosure(
    private val prayer: PrayerManager
) : (LivingEntity) -> Pair<Int, Int> {
    override fun invoke(entity: LivingEntity): Pair<Int, Int> {
        return Pair(ceil(prayer.prayerPoints).toInt(), prayer.maxPrayerPoints.toInt())
    }
}
