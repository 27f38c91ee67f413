package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.packets.ApplyStatusEffectMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SendStatusEffectsMessage
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import net.minecraft.entity.Entity
import net.minecraft.nbt.CompoundNBT
import net.minecraftforge.fml.network.PacketDistributor

/**
 * The class which manages [StatusEffectInstance]s for its holder, `entity`.
 */
class StatusEffectManager {
    /**
     * Mapping from effect id -> instance
     */
    private val statusEffects = HashMap<String, StatusEffectInstance>()

    /**
     * Apply the given status effect to this manager.
     */
    fun applyStatusEffect(instance: StatusEffectInstance, entity: Entity) {
        // Replaces any instance already stored under this id; the replaced one gets no
        // onEffectExpired call.
        statusEffects[instance.effectId] = instance

        // Let the effect perform its start actions.
        instance.onEffectApplied(entity.getWrapped(), WorldWrapper(entity.field_70170_p))

        // Broadcasts to every client only when field_72995_K is false; otherwise the change stays
        // local.
        if (!entity.field_70170_p.field_72995_K) {
            RSMCPacketHandler.send(
                PacketDistributor.ALL.noArg(),
                ApplyStatusEffectMessage(entity.func_145782_y(), instance)
            )
        }
    }

    private fun sendStatusEffects(entity: Entity) {
        if (entity.field_70170_p.field_72995_K) return
        val nbt = CompoundNBT()
        writeToNBT(nbt)

        RSMCPacketHandler.send(
            PacketDistributor.ALL.noArg(),
            SendStatusEffectsMessage(entity.func_145782_y(), nbt)
        )
    }

    /**
     * Tick all status effects, and remove those which have expired.
     */
    fun tick(entity: Entity) {
        if (statusEffects.isEmpty()) return
        val wrapper = entity.getWrapped()
        val worldWrapper = WorldWrapper(entity.field_70170_p)
        // Ids are removed after the loop, because removing from the HashMap while iterating it
        // would throw ConcurrentModificationException.
        val toRemove = ArrayList<String>()
        var dirty = false
        for ((id, instance) in statusEffects) {
            // An inactive instance gets onEffectExpired once, on the next tick, and is not ticked
            // again.
            if (!instance.isActive) {
                toRemove.add(id)
                instance.onEffectExpired(wrapper, worldWrapper)
                dirty = true
                continue
            }

            if (instance.tick(wrapper, worldWrapper)) dirty = true
        }

        toRemove.forEach(statusEffects::remove)
        // Runs after removal so the snapshot omits expired effects; nothing is sent when no effect
        // reported a change.
        if (dirty) sendStatusEffects(entity)
    }

    /**
     * @return The status effect instance for the provided name, null if it's not found.
     */
    fun getStatusEffect(id: String): StatusEffectInstance? {
        return statusEffects[id]
    }

    /**
     * Remove `id` from this holder.
     */
    fun removeStatusEffect(id: String) {
        statusEffects.remove(id)
    }

    fun writeToNBT(nbt: CompoundNBT) {
        // Write out the status effect instance
        for ((id, instance) in statusEffects) {
            val instanceNBT = CompoundNBT()
            instance.writeToNBT(instanceNBT)
            nbt.func_218657_a(id, instanceNBT)
        }
    }

    fun readFromNBT(nbt: CompoundNBT) {
        // Build our effects map
        for (id in nbt.func_150296_c()) {
            // Merges into the current map: entries absent from nbt stay, and matching ids are
            // replaced.
            statusEffects[id] = StatusEffectInstance.readFromNBT(nbt.func_74775_l(id))
        }
    }
}
