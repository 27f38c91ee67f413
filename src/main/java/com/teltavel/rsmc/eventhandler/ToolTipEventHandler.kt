/*
 * Tooltip listener that, for stacks with equipmentDetails, appends the requirement lines and then
 * one line per stat, in EquipmentStats' sorted order.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipmentDetails
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.event.entity.player.ItemTooltipEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Adds an equippable item's requirement lines (green when the player meets them, red otherwise) and its equipment stats
 */
object ToolTipEventHandler {

    @SubscribeEvent
    fun onItemTooltip(event: ItemTooltipEvent) {
        // Tooltips built without a player stay unchanged.
        val player = event.player ?: return
        val stack = event.itemStack
        val details = stack.equipmentDetails ?: return

        event.toolTip.addAll(details.getEquipRequirements(stack).getTextComponents(player))
        for (stat in EquipmentStats.sorted()) {
            val value = details[stat, stack]
            // Zero stats are left out of the tooltip.
            if (value != 0) {
                // Negatives already print their minus sign, so 5 shows as +5 and -3 as -3.
                val sign = if (value > 0) "+" else ""
                event.toolTip.add(StringTextComponent("${stat.displayName.func_150254_d()}: $sign$value"))
            }
        }
    }
}
