/*
 * Carries a target entity and a mutable collection of weighted drop providers that listeners can
 * edit in place; the event cannot be canceled.
 */
package com.teltavel.rsmc.event

import com.teltavel.rsmc.droptable.DropTableDropProvider
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.entity.LivingEntity

class GroomDropsEvent(entity: LivingEntity, val target: LivingEntity, val drops: MutableCollection<WeightedObject<DropTableDropProvider>>) :
    RSMCEntityEvent(entity) {

    override fun isCancelable(): Boolean {
        return false
    }
}
