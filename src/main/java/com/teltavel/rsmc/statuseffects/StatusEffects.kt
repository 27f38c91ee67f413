package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.item.orNull
import com.teltavel.rsmc.plugins.PluginDataManager
import net.minecraft.entity.Entity

object StatusEffects : PluginDataManager<String, StatusEffect>() {
    fun applyStatusEffectToEntity(instance: StatusEffectInstance, entity: Entity) {
        useCap(entity) { it.applyStatusEffect(instance, entity) }
    }

    /**
     * Tick all status effects on an entity, and remove those which have expired.
     */
    fun tick(entity: Entity) {
        useCap(entity) { it.tick(entity) }
    }

    /**
     * @return The status effect instance for the provided name, null if it's not found.
     */
    fun getStatusEffectFromEntity(id: String, entity: Entity): StatusEffectInstance? {
        // Also null when the entity has no status effect capability.
        return useCap(entity) { it.getStatusEffect(id) }
    }

    /**
     * Remove [id] from this holder.
     */
    fun removeStatusEffectFromEntity(id: String, entity: Entity) {
        useCap(entity) { it.removeStatusEffect(id) }
    }

    /**
     * Yields null and skips block when Capabilities.STATUS_EFFECTS is null or the entity lacks
     * that capability, so calls on such entities do nothing.
     */
    private inline fun <R> useCap(entity: Entity, block: (StatusEffectManager) -> R): R? =
        Capabilities.STATUS_EFFECTS
            ?.let { entity.getCapability(it) }
            ?.orNull()
            ?.let(block)
}
