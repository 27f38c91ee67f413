/*
 * Carries a mutable regeneration amount for health, stamina or a special resource.
 */
package com.teltavel.rsmc.event

import net.minecraft.entity.LivingEntity

class RegenerationEvent(entity: LivingEntity, val target: Target, var amount: Double) : RSMCEntityEvent(entity) {


    enum class Target {
        HEALTH,
        STAMINA,
        SPECIAL
    }
}
