/*
 * Keeps a player's bank as pages of 54 slots and exposes them to Minecraft as one flat IInventory.
 * The number of pages grows with the player's summed skill levels. getPageList appends empty pages
 * whenever that number exceeds the stored list. A flat index maps to page i / 54 and slot i % 54.
 * Deposits go through currentStrategy, and the page index, strategy and mode are saved to NBT with
 * the items.
 */
package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.container.bank.Banking
import com.teltavel.rsmc.container.bank.action.BankingAction
import com.teltavel.rsmc.container.bank.note.BankingMode
import com.teltavel.rsmc.container.bank.note.ItemMode
import com.teltavel.rsmc.container.bank.strategy.BankingStrategy
import com.teltavel.rsmc.container.bank.strategy.DepositStrategy
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT

/**
 * Inventory bank keeps track of where the item is located within the bank
 */
class InventoryBank(private val parent: RSMCData) : IInventory {

    private val pageList: ArrayList<Array<ItemStack>> = ArrayList()
    /**
     * Reading or setting the index compares it with the current page count, which can drop if
     * skill levels fall; an index at or past that count resets to 0.
     */
    var currentPageIndex: Int = 0
        get() {
            if (field >= getTotalPages())
                field = 0
            return field
        }
        set(value) {
            field = value
            if (field >= getTotalPages())
                field = 0
        }

    var currentStrategy: BankingStrategy = DepositStrategy
    var currentMode: BankingMode = ItemMode

    fun getPageList(): ArrayList<Array<ItemStack>> {
        // The list only ever grows. For example, a summed level of 230 gives 8 pages, so a list of
        // 5 gets 3 new pages.
        val difference = getTotalPages() - pageList.size

        if (difference > 0) {
            for (i in 0 until difference) {
                val stacks = Array(54) { ItemStack.field_190927_a }
                pageList.add(stacks)
            }
        }

        return pageList
    }

    fun getCurrentPage(): Array<ItemStack> {
        return getPageList()[currentPageIndex]
    }

    /**
     * Get a page offset from the current page index, wrapping around the page list
     */
    fun getPageWithOffset(offset: Int): Array<ItemStack> {
        val total = getPageList().size
        // The double modulo wraps negative offsets: with index 0, offset -1 and 8 pages, ((-1 % 8)
        // + 8) % 8 = 7. This uses the list size, which can exceed getTotalPages after levels drop.
        val index = (((currentPageIndex + offset) % total) + total) % total
        return getPageList()[index]
    }

    fun flipPages(direction: Int): Int {
        val total = getTotalPages()
        // Wraps both ways over getTotalPages: index 7, direction 1 and 8 pages gives 0.
        currentPageIndex = (((currentPageIndex + direction) % total) + total) % total
        return currentPageIndex
    }

    fun getTotalPages(): Int {
        val skillList = parent.skills
        var totalLevel = 0
        for (skill in Skills) {
            totalLevel += skillList.getSkill(skill).currentLevel
        }

        // Integer division adds one page per full 50 levels, so a summed level of 149 gives 4 + 2
        // = 6 pages.
        return 4 + (totalLevel / 50)
    }

    override fun func_70302_i_(): Int {
        //The amount of pages times the slots of a single page
        return getTotalPages() * 54
    }

    override fun func_70301_a(i: Int): ItemStack {

        // Indices at or past pages × 54 return the empty stack instead of indexing a page.
        if (i >= func_70302_i_())
            return ItemStack.field_190927_a

        val slot = i % 54
        val page = i / 54
        val stacks = getPage(page)
        return stacks[slot]
    }

    private fun getPage(i: Int): Array<ItemStack> {
        if (i < getPageList().size)
            return getPageList()[i]

        return getPageList()[i]
    }

    /**
     * @param player Player whose items are collected
     * @param action Action that is associated to this container
     */
    fun depositItems(player: PlayerEntity, action: BankingAction){

        val items = action.collectItems(player)

        if (items.isEmpty())
            return

        // Each stack the strategy returns is passed to func_70441_a on the player's
        // field_71071_by.
        currentStrategy.bankItems(items, this).forEach { player.field_71071_by.func_70441_a(it) }
    }

    override fun func_70298_a(i: Int, amount: Int): ItemStack {
        val nonDecayItem = getWithoutCountTag(func_70301_a(i))

        val wrappedStack = nonDecayItem.getWrapped()
        val total = wrappedStack.count

        val maxStackSize = nonDecayItem.func_77976_d()
        // The amount taken is capped by the stored count, the max stack size and the request. For
        // example, stored 500, max 64 and amount 100 give 64, and 436 stays in the slot.
        val trueSize = minOf(minOf(total, maxStackSize), amount)

        //Adjust the size of the stack without removing and index to limit the amount allowed in a single slot
        nonDecayItem.func_190920_e(trueSize)
        //Adjust and store the count of the wrapped Item
        wrappedStack.count = wrappedStack.count - trueSize
        // The reduced wrapped stack goes back into the same slot through func_70299_a, so it is
        // stored in virtual form again.
        func_70299_a(i, wrappedStack.stack)

        return nonDecayItem
    }

    override fun func_70299_a(i: Int, stack: ItemStack) {

        if (i >= func_70302_i_())
            return

        val slot = i % 54
        val page = i / 54
        val stacks = getPage(page)
        // Every stored stack is converted through getWrapped().toVirtualStack(), so the slot holds
        // that result rather than the stack passed in.
        stacks[slot] = stack.getWrapped().toVirtualStack().stack
    }

    override fun func_70297_j_(): Int {
        return 64;
    }

    override fun func_94041_b(i: Int, stack: ItemStack): Boolean {
        return true
    }

    override fun func_70296_d() {

    }

    override fun func_174888_l() {
        // Empties every slot but keeps all pages in the list.
        getPageList().forEach {
            it.fill(ItemStack.field_190927_a)
        }
    }

    override fun func_191420_l(): Boolean {
        for (page in getPageList())
            for (item in page)
                if (!item.func_190926_b())
                    return false

        return true
    }

    override fun func_70300_a(player: PlayerEntity): Boolean {
        return true
    }

    /**
     * Remove the item in a slot and return it
     */
    override fun func_70304_b(index: Int): ItemStack {
        // The stack is read before the slot is overwritten with the empty stack, so the caller
        // gets what was there.
        val ret = func_70301_a(index)
        func_70299_a(index, ItemStack.field_190927_a)
        return ret
    }

    fun writeToNBT(nbt: CompoundNBT) {
        nbt.func_74768_a(KEY_PAGE, currentPageIndex)
        nbt.func_74778_a(KEY_STRATEGY, currentStrategy.key)
        nbt.func_74778_a(KEY_MODE, currentMode.key)

        //Write all items from this inventory
        this.write(nbt)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        // The setter checks against the page count from parent.skills at this moment, so the saved
        // index becomes 0 if it is not below that count.
        currentPageIndex = nbt.func_74762_e(KEY_PAGE)
        // If the key is absent or the lookup yields null, the default strategy or mode is used.
        currentStrategy = nbt.useString(KEY_STRATEGY) { Banking.strategies[it] } ?: DepositStrategy
        currentMode = nbt.useString(KEY_MODE) { Banking.modes[it] } ?: ItemMode

        //Read all items into this inventory
        this.read(nbt)
    }

    /**
     * Calls block only when the key exists, and returns null otherwise.
     */
    private fun <R> CompoundNBT.useString(key: String, block: (String) -> R): R? {
        return if (this.func_74764_b(key)) {
            val str = func_74779_i(key)
            return block.invoke(str)
        } else
            null
    }

    companion object {

        private const val KEY_PAGE = "CurrentPage"
        private const val KEY_STRATEGY = "CurrentStrategy"
        private const val KEY_MODE = "CurrentMode"
    }
}
