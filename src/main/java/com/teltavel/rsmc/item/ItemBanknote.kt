/*
 * Banknote item that stores another stack under the "Item" tag entry and an amount under "Count".
 * The companion functions turn wrapped stacks into notes and back, and read those two entries. The
 * tooltip shows the stored item. Using a note with a count above one splits it into two notes.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.container.inventory.getWrapped
import com.teltavel.rsmc.container.itemstack.WrappedStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

class ItemBanknote(properties: Properties) : Item(properties) {
    companion object {
        /**
         * A stack that is already a banknote is returned unchanged, so notes are never nested.
         * Otherwise the real stack is serialized into a new note, and the wrapped count is kept
         * separately under "Count".
         */
        fun tryNote(wrapped: WrappedStack): WrappedStack {
            if(wrapped.stack.func_77973_b() == ItemLibrary.item_banknote) return wrapped
            val note = ItemStack(ItemLibrary.item_banknote)
            note.func_196082_o().func_218657_a("Item", wrapped.toRealStack().stack.serializeNBT())
            note.func_196082_o().func_74768_a("Count", wrapped.count)

            return note.getWrapped()
        }
        /**
         * Returns the input unchanged when it is not a banknote, has no tag, or func_190926_b
         * rejects the decoded item. Otherwise it returns a virtual stack whose count is the stored
         * "Count".
         */
        fun tryUnnote(wrapped: WrappedStack): WrappedStack {
            if(wrapped.stack.func_77973_b() != ItemLibrary.item_banknote) return wrapped
            val note = wrapped.stack
            val tag = note.func_77978_p() ?: return wrapped
            val item = ItemStack.func_199557_a(tag.func_74775_l("Item"))
            if(item.func_190926_b()) return wrapped
            val count = tag.func_74762_e("Count")
            return item.getWrapped().toVirtualStack().also { it.count = count }
        }

        /**
         * Falls back to ItemStack.field_190927_a when there is no tag or func_190926_b rejects the
         * decoded item.
         */
        fun getHeldItem(stack: ItemStack): ItemStack {
            val tag = stack.func_77978_p() ?: return ItemStack.field_190927_a
            val item = ItemStack.func_199557_a(tag.func_74775_l("Item"))
            if(item.func_190926_b()) return ItemStack.field_190927_a
            return item
        }

        fun getHeldCount(stack: ItemStack): Int {
            // A note with no tag counts as 0.
            return stack.func_77978_p()?.func_74762_e("Count") ?: 0
        }
    }

    override fun func_77624_a(stack: ItemStack, worldIn: World?, tooltip: MutableList<ITextComponent>, flagIn: ITooltipFlag) {
        stack.func_77978_p()?.let { tag ->
            var item = ItemStack.func_199557_a(tag.func_74775_l("Item"))
            // Because let is inline, this return leaves the whole tooltip method, so no line is
            // added.
            if(item.func_190926_b()) return
            tooltip.add(TranslationTextComponent("info.banknote.item", item.func_200301_q()))
        }
    }

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        var stack = player.func_184586_b(hand)
        val count = getHeldCount(stack)
        // A count of 0 or 1 cannot be split.
        if(count <= 1) {
            return stack.fail
        }

        // Split the noted amount between this note and a copy given to the player
        val part1 = count / 2
        // part2 takes the remainder, so odd counts split unevenly. For example, 7 leaves 3 on this
        // note and puts 4 on the copy.
        val part2 = count - part1
        val copy = stack.func_77946_l()

        stack.func_77978_p()?.func_74768_a("Count", part1)
        copy.func_77978_p()?.func_74768_a("Count", part2)

        PlayerInventoryManager(player).addItem(copy)

        return stack.success
    }
}
