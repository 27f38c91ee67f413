/*
 * Shortens the fire-making cooldown by dividing it by 1 + power and spends 5 charges for each fire
 * made.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object CharmScorch: CharmEventRegister {
    override fun registerBehaviors(charm: Charm) {
        charm.set(MakeFireEvent::class, ::onFireMake)
    }

    private fun onFireMake(entity: LivingEntity, power: Double, source: ItemStack, event: MakeFireEvent) {
        // Power 1 halves a cooldown of 40 to 20, and toLong truncates any fraction.
        event.cooldown = (event.cooldown / (1 + power)).toLong()
        ItemJewelry.useCharges(source, 5, entity)
    }
}
