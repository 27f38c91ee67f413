package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.getCharm
import com.teltavel.rsmc.item.setCharm
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.Inventory
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraftforge.common.util.Constants

/**
 * One player's use of a charming table: the ingredients (slots 0-2), the charm being made (slot 3), the chosen
 * charm and the progress towards it. A piece of jewellery without a charm and the charm's item make the jewellery
 * with that charm.
 */
class CharmingTableData {
    /**
     * Slots 0-2 hold ingredients in any order; slot 3 only shows the result.
     */
    val inventory: IInventory = Inventory(4)
    var progress: Int = 0
    var selectedCharm: Charm? = null
        private set

    /** Chooses [charm] and shows what the ingredients make with it in slot 3. */
    fun updateRecipe(player: PlayerEntity, charm: Charm?) {
        // Choosing a different charm restarts progress; choosing the same one keeps it.
        if (charm != selectedCharm) resetProgress()
        selectedCharm = charm
        // Slot 3 is rewritten on every call and emptied when the ingredients no longer match.
        inventory.func_70299_a(3, getResult(charm))
    }

    fun resetProgress() {
        progress = 0
    }

    /** The charm was made: one piece of jewellery and one of the charm's item are used up. */
    fun onRecipeComplete(player: PlayerEntity) {
        // Each step returns quietly if the recipe stopped matching, so nothing is consumed.
        val charm = selectedCharm ?: return
        val jewelry = findJewelry() ?: return
        val ingredient = findIngredient(charm) ?: return
        // Removes one of each ingredient, then clears the preview in slot 3.
        inventory.func_70298_a(jewelry, 1)
        inventory.func_70298_a(ingredient, 1)
        inventory.func_70299_a(3, ItemStack.field_190927_a)
    }

    private fun getResult(charm: Charm?): ItemStack {
        charm ?: return ItemStack.field_190927_a
        val jewelry = findJewelry() ?: return ItemStack.field_190927_a
        findIngredient(charm) ?: return ItemStack.field_190927_a
        // A copy of the jewellery with count 1, so the stack in the ingredient slot is not
        // changed.
        val result = inventory.func_70301_a(jewelry).func_77946_l()
        result.func_190920_e(1)
        setCharm(result, charm)
        return result
    }

    /**
     * The first of slots 0-2 holding jewellery without a charm; jewellery that already has a charm
     * is skipped.
     */
    private fun findJewelry(): Int? = (0 until 3).firstOrNull {
        val stack = inventory.func_70301_a(it)
        stack.func_77973_b() is ItemJewelry && stack.getCharm() == null
    }

    private fun findIngredient(charm: Charm): Int? = (0 until 3).firstOrNull {
        val stack = inventory.func_70301_a(it)
        // Jewellery is excluded here, so this slot is never the one findJewelry picks, even when
        // the charm's item is jewellery.
        !stack.func_190926_b() && stack.func_77973_b() === charm.itemIcon.func_77973_b() && stack.func_77973_b() !is ItemJewelry
    }

    fun write(nbt: CompoundNBT) {
        nbt.func_74768_a("progress", progress)
        // No key is written when no charm is chosen.
        selectedCharm?.let { nbt.func_74778_a("charm", it.name) }
        val list = ListNBT()
        // Every slot is saved, empty ones included, so a list index equals its slot index.
        for (i in 0 until inventory.func_70302_i_()) {
            list.add(inventory.func_70301_a(i).func_77955_b(CompoundNBT()))
        }
        nbt.func_218657_a("inventory", list)
    }

    fun read(nbt: CompoundNBT) {
        progress = nbt.func_74762_e("progress")
        selectedCharm = Charms[nbt.func_74779_i("charm")]
        val list = nbt.func_150295_c("inventory", Constants.NBT.TAG_COMPOUND)
        // Saved entries beyond the four slots are ignored; slots missing from the list keep their
        // current stack.
        for (i in 0 until minOf(list.size, inventory.func_70302_i_())) {
            inventory.func_70299_a(i, ItemStack.func_199557_a(list.func_150305_b(i)))
        }
    }
}
