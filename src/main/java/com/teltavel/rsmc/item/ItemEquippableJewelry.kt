/*
 * Equippable jewelry tied to a fixed slot and renderer, whose behaviour depends on the optional
 * charm that getCharm finds on the stack. With a charm, the stack is flagged by func_77636_d,
 * holds a single item, shows the charm's name and power, hands right-clicks and item-use contexts
 * to the charm, and scales its value by the charm's power. Without a charm, actions pass and value
 * stays at the parent's. Durability comes from the metal that ItemJewelry.getMetal reports.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquippableItem
import com.teltavel.rsmc.util.NumberUtils

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

class ItemEquippableJewelry(
    properties: Item.Properties,
    override val equipmentSlot: EquipmentSlot,
    override val equipmentRenderer: EquipmentRenderer
) : ItemJewelry(properties), EquippableItem {

    override fun func_77636_d(stack: ItemStack): Boolean {
        // Returns true only for stacks carrying a charm.
        return getCharm(stack) != null
    }

    override fun func_77624_a(
        stack: ItemStack,
        worldIn: World?,
        tooltip: MutableList<ITextComponent>,
        flagIn: ITooltipFlag
    ) {
        val charm = getCharm(stack)

        // The charm lines are the only ones this method adds.
        if (charm != null) {
            val name = charm.displayName.func_150254_d()
            tooltip.add(TranslationTextComponent("info.jewelry.charm", name))

            // Power is multiplied by 100 to display it as a percentage, then rounded by
            // NumberUtils to 0.01.
            val power = NumberUtils.roundToNearest(charm.getPower(stack) * 100, 0.01)
            tooltip.add(TranslationTextComponent("info.jewelry.power", "$power%"))
        }
    }

    override fun getItemStackLimit(stack: ItemStack): Int {
        val charm = getCharm(stack)

        // A charmed stack holds one item, while an uncharmed one holds up to 64.
        return when {
            charm != null -> 1
            else          -> 64
        }
    }

    override fun getMaxDamage(stack: ItemStack): Int {
        val metal = ItemJewelry.getMetal(stack)

        if (metal != null) {
            return metal.maxUses
        }

        return super.getMaxDamage(stack)
    }

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        val charm = getCharm(stack)

        // The charm's onRightClick decides the result: true gives success with the same stack,
        // while false or no charm gives pass.
        return when {
            charm == null                           -> stack.pass
            charm.onRightClick(stack, world, player) -> stack.success
            else                                    -> stack.pass
        }
    }

    override fun func_195939_a(context: ItemUseContext): ActionResultType {
        val stack = context.func_195996_i()
        val charm = getCharm(stack)

        // Mirrors the right-click rule: only a charm whose onItemUse returns true yields SUCCESS.
        return when {
            charm == null                    -> ActionResultType.PASS
            charm.onItemUse(context)        -> ActionResultType.SUCCESS
            else                            -> ActionResultType.PASS
        }
    }

    override fun getValue(stack: ItemStack): Int {
        val base = super.getValue(stack)

        val charm = getCharm(stack)

        return when {
            // Power acts as a fractional bonus: base 200 with power 0.25 gives 1.25 * 200 = 250.
            // toInt truncates, so power 0.333 gives 266.6, which becomes 266.
            charm != null -> ((1 + charm.getPower(stack)) * base).toInt()
            else -> base
        }
    }
}
