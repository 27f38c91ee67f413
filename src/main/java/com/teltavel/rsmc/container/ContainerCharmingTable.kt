/*
 * Opens one player's view of a TileEntityCharmingTable: the inventory, the selected charm and the
 * progress all come from the table, looked up by that player's func_146103_bH().id. Slots run as
 * three ingredient slots, one SlotVisual at index 3, one SlotButton per entry of Charms, then the
 * player's slots, and the shift-click ranges rely on that order. A button click calls
 * table.updateRecipe with its charm and then func_75142_b. Other clicks go to the base Container.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.inventory.quickMove
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/**
 * The charming table: the player's three ingredient slots (0-2), the charm being made (3, to look at),
 * a button per charm to choose what to make, then the player's inventory
 */
class ContainerCharmingTable(windowId: Int, playerInventory: PlayerInventory, private val table: TileEntityCharmingTable) :
    Container(ContainerRegistry.charming_table, windowId) {

    private val player = playerInventory.field_70458_d
    private val uuid = player.func_146103_bH().id
    /**
     * Charms is copied into a list once, so button i and getCharmInSlot(i) name the same charm for
     * as long as this container lives.
     */
    private val charms = Charms.toList()

    val charmButtons = ArrayList<SlotButton>()

    val currentCharm: Slot

    /** The charm chosen */
    val selectedCharm: Charm?
        get() = table.getSelectedCharm(uuid)

    val progressFloat: Float
        get() = table.getProgressFloat(uuid)

    /**
     * Returns null for an index outside the list instead of throwing.
     */
    fun getCharmInSlot(index: Int): Charm? = charms.getOrNull(index)

    init {
        val inventory = table.getInventory(uuid)
        for (i in 0 until 3) func_75146_a(Slot(inventory, i, 8, 17 + i * 18))
        currentCharm = func_75146_a(SlotVisual(inventory, 3, 44, 35))
        for (i in charms.indices) {
            // Buttons wrap every 5 charms: charm 7 sits at column 2, row 1, that is x 116, y 35.
            // Each pass of the loop has its own i, so each button keeps its own charm.
            val button = SlotButton(inventory, -1, 80 + (i % 5) * 18, 17 + (i / 5) * 18) { table.updateRecipe(player, charms[i]) }
            charmButtons.add(button)
            func_75146_a(button)
        }
        addPlayerSlots(playerInventory, 8, 84) { func_75146_a(it) }
    }

    override fun func_75145_c(player: PlayerEntity) = true

    /* Shift-click moves a stack from the inputs into the player's inventory, or from there into the inputs */
    override fun func_82846_b(player: PlayerEntity, slotIndex: Int): ItemStack = quickMove(func_75139_a(slotIndex)) {
        // Player slots start at 4 + charms.size, after the inputs, the SlotVisual and the buttons;
        // with 10 charms that is 14. Any index from 3 up is merged into the inputs 0-2.
        if (slotIndex < 3) func_75135_a(it, 4 + charms.size, field_75151_b.size, false) else func_75135_a(it, 0, 3, false)
    }

    override fun func_184996_a(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: PlayerEntity): ItemStack {
        // Ids outside the list, such as negative ones, give null and fall through to the base
        // handler.
        val slot = if (slotId in 0 until field_75151_b.size) func_75139_a(slotId) else null
        if (slot is SlotButton) {
            slot.onClick()
            func_75142_b()
            return ItemStack.field_190927_a
        }
        return super.func_184996_a(slotId, dragType, clickTypeIn, player)
    }
}
