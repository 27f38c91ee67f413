/*
 * Tracks one running status effect on an entity. The effect is looked up by id on every access, so
 * an unknown id leaves the script list empty and every hook does nothing. tick counts age and runs
 * the scripts on every spacing-th call. The NBT methods save and load the id, spacing, age, active
 * flag and a flat data map.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import net.minecraft.nbt.CompoundNBT

/**
 * One status effect on one entity. Its scripts tick it every [spacing] ticks and end it by clearing [isActive].
 */
class StatusEffectInstance(val effectId: String, val spacing: Int, val data: MutableMap<String, Any> = HashMap()) {
    var isActive = true
    var age = 0

    val effect: StatusEffect?
        get() = StatusEffects.getItem(effectId)

    private val scripts
        get() = effect?.scripts ?: emptyList()

    fun onEffectApplied(target: EntityWrapper, world: WorldWrapper) {
        scripts.forEach { it.onEffectApplied(target, this, world) }
    }

    /**
     * @return whether the effect ran its scripts this tick, so clients need the new state.
     */
    fun tick(target: EntityWrapper, world: WorldWrapper): Boolean {
        // Age rises before the check, so with spacing 3 the scripts run on the 3rd, 6th and 9th
        // calls, and a spacing of 0 or less acts as 1.
        age++
        if (age % spacing.coerceAtLeast(1) != 0) return false
        scripts.forEach { it.tick(target, this, world) }
        return true
    }

    fun onEffectExpired(target: EntityWrapper, world: WorldWrapper) {
        scripts.forEach { it.onEffectExpired(target, this, world) }
    }

    fun writeToNBT(nbt: CompoundNBT) {
        nbt.func_74778_a("id", effectId)
        nbt.func_74768_a("spacing", spacing)
        nbt.func_74768_a("age", age)
        nbt.func_74757_a("active", isActive)
        val dataTag = CompoundNBT()
        for ((key, value) in data) {
            // Booleans and numbers keep their own tag types; any other value is stored as its
            // string and reads back as a String.
            when (value) {
                is Boolean -> dataTag.func_74757_a(key, value)
                is Number -> dataTag.func_74780_a(key, value.toDouble())
                else -> dataTag.func_74778_a(key, value.toString())
            }
        }
        nbt.func_218657_a("data", dataTag)
    }

    companion object {
        fun readFromNBT(nbt: CompoundNBT): StatusEffectInstance {
            val dataTag = nbt.func_74775_l("data")
            val data = HashMap<String, Any>()
            for (key in dataTag.func_150296_c()) {
                data[key] = when (dataTag.func_150299_b(key).toInt()) {
                    1 -> dataTag.func_74767_n(key)
                    6 -> dataTag.func_74769_h(key)
                    else -> dataTag.func_74779_i(key)
                }
            }
            return StatusEffectInstance(nbt.func_74779_i("id"), nbt.func_74762_e("spacing"), data).also {
                it.age = nbt.func_74762_e("age")
                // A tag without the active key loads as active.
                it.isActive = !nbt.func_74764_b("active") || nbt.func_74767_n("active")
            }
        }
    }
}
