/*
 * Crafts by button presses rather than ticks: the SlotButton at index 12 calls hit, and each hit
 * where field_72995_K is false adds one to hits until ItemProgressEvent's requiredProgress is
 * reached. On the last hit a CraftItemEvent is posted, and unless it is cancelled
 * onRecipeCompleted runs, the grid is used up and the outputs are handed out. Grid and outputs
 * exist only in this container and are emptied into the player's inventory on close.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.inventory.quickMove
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.anvil.AnvilRecipeManager
import com.teltavel.rsmc.recipe.anvil.IAnvilRecipe
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack
import net.minecraftforge.common.MinecraftForge

/**
 * The smithing anvil: a 3x3 grid (slots 0-8), outputs (9-11), the hammer button (12), then the player's inventory.
 * Each press of the hammer is one hit; after the recipe's hits the grid is used up (a chisel is kept) and the outputs given.
 */
class ContainerSmithingAnvil(windowId: Int, private val playerInventory: PlayerInventory) :
    Container(ContainerRegistry.smithing_anvil, windowId) {

    private val player = playerInventory.field_70458_d
    val grid = Inventory(9)
    val outputs = Inventory(3)

    /**
     * Hits counted on the current recipe; reset when the match changes, disappears or completes.
     */
    var hits = 0
        private set
    private var recipe: IAnvilRecipe? = null

    init {
        for (i in 0 until 9) func_75146_a(Slot(grid, i, 30 + (i % 3) * 18, 17 + (i / 3) * 18))
        for (i in 0 until 3) func_75146_a(SlotLambda(outputs, i, 124, 17 + i * 18, null) { false })
        // The button is added before the player slots, which is why those start at 13.
        func_75146_a(SlotButton(grid, -1, 94, 35) { hit() })
        addPlayerSlots(playerInventory, 8, 84) { func_75146_a(it) }
    }

    override fun func_75145_c(player: PlayerEntity) = true

    /* Shift-click moves a stack from the grid or outputs into the player's inventory, or from there into the grid */
    override fun func_82846_b(player: PlayerEntity, slotIndex: Int): ItemStack = quickMove(func_75139_a(slotIndex)) {
        // Indices 0-11 (grid and outputs) go to the player's slots from 13 on; anything from 12 up
        // merges into the grid 0-8.
        if (slotIndex < 12) func_75135_a(it, 13, field_75151_b.size, false) else func_75135_a(it, 0, 9, false)
    }

    override fun func_184996_a(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: PlayerEntity): ItemStack {
        val slot = if (slotId in 0 until field_75151_b.size) func_75139_a(slotId) else null
        if (slot is SlotButton) {
            slot.onClick()
            // func_75142_b runs right after the button's action, so it sees the grid and outputs
            // as the hit left them.
            func_75142_b()
            return ItemStack.field_190927_a
        }
        return super.func_184996_a(slotId, dragType, clickTypeIn, player)
    }

    private fun hit() {
        if (player.field_70170_p.field_72995_K) return
        val found = AnvilRecipeManager.findMatchingRecipe(player, grid)
        if (found == null) {
            recipe = null
            hits = 0
            return
        }
        // A different recipe, compared by identity, restarts the count.
        if (found !== recipe) {
            recipe = found
            hits = 0
        }
        // Unlike the smelter, the required hits are recomputed and ItemProgressEvent is posted on
        // every hit. A recipe needing 3 hits completes on the third press, because the count goes
        // 1, 2, 3 and only 3 is not below 3.
        val required = ItemProgressEvent(player, RecipeType.ANVIL, found.getRequiredHits(grid)).also { MinecraftForge.EVENT_BUS.post(it) }.requiredProgress
        if (++hits < required) return

        // Reset before the event, so a cancelled CraftItemEvent returns with the grid untouched
        // and the count starting over.
        recipe = null
        hits = 0
        val event = CraftItemEvent(player, RecipeType.ANVIL, found.getCraftingResult(grid))
        if (MinecraftForge.EVENT_BUS.post(event)) return
        found.onRecipeCompleted(grid, player)
        // Takes one item from every slot whose item is not item_chisel: a grid of 2 bars and a
        // chisel ends with 1 bar and the same chisel.
        for (i in 0 until grid.func_70302_i_()) {
            if (grid.func_70301_a(i).func_77973_b() != ItemLibrary.item_chisel) grid.func_70298_a(i, 1)
        }
        val inventory = PlayerInventoryManager(player)
        // Outputs fill the three output slots first; whatever addItem hands back goes to the
        // player's inventory.
        event.output.forEach {
            val rest = outputs.addItem(it)
            if (!rest.func_190926_b()) inventory.addItem(rest)
        }
    }

    /**
     * Takes every stack out of grid and outputs with func_70304_b and hands those that are not
     * func_190926_b to the player's inventory.
     */
    override fun func_75134_a(player: PlayerEntity) {
        super.func_75134_a(player)
        val inventory = PlayerInventoryManager(player)
        for (inv in arrayOf(grid, outputs)) {
            for (i in 0 until inv.func_70302_i_()) {
                val stack = inv.func_70304_b(i)
                if (!stack.func_190926_b()) inventory.addItem(stack)
            }
        }
    }
}
