/*
 * Saves a player from a hit that would leave them alive at low health. The damage is cancelled,
 * the player is moved to the world spawn point, and charges equal to the bronze kit's max uses are
 * spent.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

object CharmLife : CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[CombatDamageEvent::class] = this::onDamage
    }

    private fun onDamage(entity: LivingEntity, power: Double, source: ItemStack, event: CombatDamageEvent) {
        if (entity !is PlayerEntity) return
        // Self-inflicted damage never triggers the charm.
        if (event.attacker === entity) return
        // This is the fraction of max health left after the hit. With 10 of 20 health and 7 damage
        // it is 0.15, which triggers at power 1 because 0.15 ≤ 0.2.
        val percent = (entity.func_110143_aJ() - event.amount) / entity.func_110138_aP()
        // Only triggers when the hit leaves the player alive but at low health
        if (percent > 0 && percent <= 0.2 * power) {
            val world = entity.field_70170_p
            val spawn = world.func_175694_M()
            entity.func_70634_a(spawn.func_177958_n().toDouble(), spawn.func_177956_o().toDouble(), spawn.func_177952_p().toDouble())
            event.isCanceled = true
            ItemJewelry.useCharges(source, ItemLibrary.kit_bronze.maxUses, entity)
            return
        }
    }

}
