/*
 * Runs a timed crafting process inside the container itself: each func_75142_b call, where
 * field_72995_K is false, re-finds the recipe and adds one to progress. Two Forge events let other
 * handlers adjust the work: ItemProgressEvent sets the number of calls needed, and CraftItemEvent
 * carries the outputs and success chance and can be cancelled. Inputs and outputs live only in
 * this container, so closing it moves everything left in them into the player's inventory.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.inventory.quickMove
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.smelter.ISmeltingRecipe
import com.teltavel.rsmc.recipe.smelter.SmeltingRecipeManager
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack
import net.minecraftforge.common.MinecraftForge

/**
 * The smelter: while its three inputs match a recipe the player can make, it cooks them tick by tick;
 * when done it rolls the recipe's success rate, gives the outputs and the experience, and uses up the inputs.
 * Slots: inputs 0-2, outputs 3-5, then the player's inventory.
 */
class ContainerSmelter(windowId: Int, private val playerInventory: PlayerInventory) :
    Container(ContainerRegistry.smelter, windowId) {

    private val player = playerInventory.field_70458_d
    val inputs = Inventory(3)
    val outputs = Inventory(3)

    /**
     * Calls counted since the current recipe matched; reset to 0 whenever the match changes,
     * disappears or completes.
     */
    var progress = 0
        private set
    var requiredProgress = 0
        private set
    /**
     * The recipe the current progress belongs to, compared by identity so that any other match
     * restarts the count.
     */
    private var recipe: ISmeltingRecipe? = null

    init {
        for (i in 0 until 3) func_75146_a(Slot(inputs, i, 38 + i * 18, 17))
        // Output slots get a lambda that returns false for every stack.
        for (i in 0 until 3) func_75146_a(SlotLambda(outputs, i, 38 + i * 18, 53, null) { false })
        addPlayerSlots(playerInventory, 8, 84) { func_75146_a(it) }
    }

    override fun func_75145_c(player: PlayerEntity) = true

    /* Shift-click moves a stack from the smelter into the player's inventory, or from there into the inputs */
    override fun func_82846_b(player: PlayerEntity, slotIndex: Int): ItemStack = quickMove(func_75139_a(slotIndex)) {
        // Indices below 6 are the smelter's own slots and go to the player's slots from 6 on;
        // anything from 6 up merges into the inputs 0-2 only.
        if (slotIndex < 6) func_75135_a(it, 6, field_75151_b.size, false) else func_75135_a(it, 0, 3, false)
    }

    /* Called every tick while the window is open */
    override fun func_75142_b() {
        super.func_75142_b()
        // Only the side where field_72995_K is false keeps recipe state; the other side stops
        // after the base call.
        if (player.field_70170_p.field_72995_K) return

        // The recipe is looked up again on every call, so taking out an input resets progress at
        // once.
        val found = SmeltingRecipeManager.findMatchingRecipe(player, inputs)
        if (found == null) {
            recipe = null
            progress = 0
            return
        }
        // requiredProgress is fixed once per new match, after ItemProgressEvent handlers may
        // change it. With a cook time of 100 left unchanged, the first call raises progress to 1
        // and the 100th call completes the recipe.
        if (found !== recipe) {
            recipe = found
            progress = 0
            val event = ItemProgressEvent(player, RecipeType.SMELTER, found.getCookTime(inputs, player))
            MinecraftForge.EVENT_BUS.post(event)
            requiredProgress = event.requiredProgress
        }
        // If a handler sets requiredProgress to 1 or less, the first call completes at once.
        if (++progress < requiredProgress) return

        // State is reset before CraftItemEvent is posted, so a cancelled event returns with the
        // inputs untouched and the count starting over.
        recipe = null
        progress = 0
        val event = CraftItemEvent(player, RecipeType.SMELTER, found.getCraftingResult(inputs), found.getSuccessRate(inputs, player))
        if (MinecraftForge.EVENT_BUS.post(event)) return
        // The roll uses event.success as handlers left it; nextDouble lies in [0, 1), so 0.75
        // succeeds about three times in four, 1.0 always and 0 never.
        if (player.func_70681_au().nextDouble() < event.success) {
            found.onRecipeCompleted(inputs, player)
            val inventory = PlayerInventoryManager(player)
            event.output.forEach {
                // Outputs fill the three output slots first; whatever addItem hands back goes to
                // the player's inventory.
                val rest = outputs.addItem(it)
                if (!rest.func_190926_b()) inventory.addItem(rest)
            }
        }
        // Inputs are consumed whether the roll succeeded or not; only onRecipeCompleted and the
        // outputs depend on it.
        found.consumeInputs(inputs)
    }

    /**
     * Takes every stack out of inputs and outputs with func_70304_b and hands those that are not
     * func_190926_b to the player's inventory.
     */
    override fun func_75134_a(player: PlayerEntity) {
        super.func_75134_a(player)
        val inventory = PlayerInventoryManager(player)
        for (inv in arrayOf(inputs, outputs)) {
            for (i in 0 until inv.func_70302_i_()) {
                val stack = inv.func_70304_b(i)
                if (!stack.func_190926_b()) inventory.addItem(stack)
            }
        }
    }
}
