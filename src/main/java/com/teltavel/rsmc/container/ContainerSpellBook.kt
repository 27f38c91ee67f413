/*
 * Runs a spell book menu where a player picks spells from a paged grid and binds them to whatever
 * sits in a single item slot. The slot order is fixed by initSlots: the item slot first, then the
 * player's slots, then one button per grid cell, then four navigation buttons; the shift-click
 * code relies on that order. Button clicks go through func_184996_a to lambdas that change the
 * book or page index or call bindSpell. The book index lives in the player's rsmc data, while the
 * page index belongs to this menu and starts at 0.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.item.SpellCaster
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.SpellBook
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

class ContainerSpellBook(windowId: Int, private val playerInventory: PlayerInventory) : Container(
    ContainerRegistry.spell_book, windowId) {
    
    private val usingPlayer: PlayerEntity = playerInventory.field_70458_d
    /**
     * A one-slot inventory created with each menu, so func_75134_a hands its item back to the
     * player.
     */
    private val spellBookInventory =  Inventory(1)
    /**
     * Buttons are built with slot index -1 and only run their lambda. They are never read as
     * storage.
     */
    private val prevBook = SlotButton(spellBookInventory, -1, 8, 109) { this.swapSpellBook(-1) }
    private val nextBook = SlotButton(spellBookInventory, -1, 44, 109) { this.swapSpellBook(1) }
    private val prevPage = SlotButton(spellBookInventory, -1, 116, 109) { this.flipPage(-1) }
    private val nextPage = SlotButton(spellBookInventory, -1, 152, 109) { this.flipPage(1) }
    
    /**
     * Reads and writes go straight to the player's data, so the chosen book outlives the menu.
     */
    private var selectedBookIndex: Int
        get() = usingPlayer.rsmc.spellBook.currentSpellBookIndex
        set(value) {
            usingPlayer.rsmc.spellBook.currentSpellBookIndex = value
        }
    
    var selectedPageIndex = 0
    
    val selectedSpellBook: SpellBook
        get() = MagicSpells.getSpellBook(selectedBookIndex)

    val visibleSpells: List<MagicSpell>
        get() {
            val spells = selectedSpellBook.spells
            if (spells.isEmpty()) {
                return spells
            }
            // Example: with a grid of 12 cells and 30 spells, page 2 gives start 24 and end 36,
            // cut down to 30.
            val start = selectedPageIndex * SpellBook.grid.size
            val end = (selectedPageIndex * SpellBook.grid.size) + SpellBook.grid.size
            return spells.subList(start, end.coerceAtMost(spells.size))
        }
    
    init {
        initSlots()
    }

    override fun func_75134_a(player: PlayerEntity) {
        super.func_75134_a(player)
        val stack = spellBookInventory.func_70301_a(0)
        if (!stack.func_190926_b()) {
            // Returns the item to the player, because spellBookInventory belongs to this menu
            // alone.
            PlayerInventoryManager(player).addItem(spellBookInventory.func_70301_a(0))
        }
    }
    
    private fun initSlots() {
        
        addSlot(SlotLambda(spellBookInventory, 0, 80, 109, null, ContainerSpellBookInitSlotsClosure))
        
        // Player slots follow slot 0, which func_82846_b treats as indexes 1 to 37.
        addPlayerSlots(playerInventory, 8, 132, this::func_75146_a)
        
        for (j in 0 until SpellBook.grid.height) {
            for (i in 0 until SpellBook.grid.width) {
                // Row-major cell number. Each closure keeps its own index and adds the current
                // page offset when clicked, so the same buttons follow page flips. getOrNull makes
                // empty cells do nothing.
                val index = i + (j * SpellBook.grid.width)
                val slot = SlotButton(spellBookInventory, -1, 8 + (i * 18), 13 + (j * 18), {
                    selectedSpellBook.spells.getOrNull(selectedPageIndex * SpellBook.grid.size + index)?.let { this.bindSpell(it) }
                })
                addSlot(slot)
            }
        }
        
        addSlot(prevBook)
        addSlot(nextBook)
        addSlot(prevPage)
        addSlot(nextPage)
        func_75142_b()
    }

    private fun addSlot(slot: net.minecraft.inventory.container.Slot) {
        func_75146_a(slot)
    }
    
    private fun bindSpell(spell: MagicSpell) {
        val requirements = spell.requirements
        // A player who fails the requirements gets no message.
        if (!requirements.canAccess(usingPlayer)) {
            return
        }

        val stack = spellBookInventory.func_70301_a(0)
        // The item in the menu slot picks the branch: a SpellCaster stores the spell name in its
        // tag, Items.field_221585_m makes a tablet, and anything else, including an empty slot,
        // binds the spell to the player.
        if (stack.func_77973_b() is SpellCaster) {
            stack.func_196082_o().func_74778_a("boundSpell", spell.name)
            sendMessage(TranslationTextComponent("info.spell.bind.item", spell.displayName))
        } else if (stack.func_77973_b() == Items.field_221585_m) {
            if (spell.tabletColor == null) {
                sendMessage(TranslationTextComponent("info.spell.tablet.invalid", spell.displayName))
                return
            }
            
            val inv = PlayerInventoryManager(usingPlayer)
            val spellRunes = spell.runes
            
            // Every rune is checked before any is consumed, so a missing rune leaves the inventory
            // untouched.
            for (rune in spellRunes) {
                if (!inv.hasItem(rune)) {
                    sendMessage(TranslationTextComponent("info.spell.tablet.runes", rune.func_200301_q()))
                    return
                }
            }
            
            // Runs after the rune check, so a failed rune check does not start the "lastTablet"
            // cooldown. A true result means the cooldown blocks the action.
            if (usingPlayer.useCooldown("lastTablet", 40))
                return
                
            for (rune in spellRunes) inv.consumeItem(rune)

            // Attempt to consume 1 from the stack in the menu.
            if (inv.consumeItem(stack, 1) > 0) {
                // The menu stack goes down by one only when consumeItem reports that it consumed
                // more than zero.
                stack.func_190920_e(stack.func_190916_E() - 1)
            }

            val tablet = ItemLibrary.item_spell_tablet.makeTablet(spell)
            inv.addItem(tablet)
            
            // Requirements are applied only when field_72995_K is false, the opposite of the
            // condition sendMessage needs.
            if (!usingPlayer.field_70170_p.field_72995_K) {
                spell.requirements.applyAll(usingPlayer)
            }
        } else {
            usingPlayer.rsmc.spellBook.boundSpell = spell
            sendMessage(TranslationTextComponent("info.spell.bind.player", spell.displayName))
        }
    }
    
    private fun sendMessage(message: ITextComponent) {
        // Messages go out only when the world's field_72995_K flag is true.
        if (!usingPlayer.field_70170_p.field_72995_K) {
            return
        }
        usingPlayer.func_145747_a(message)
    }

    /**
     * Always true, so this check never rejects a player.
     */
    override fun func_75145_c(playerIn: PlayerEntity): Boolean = true

    override fun func_82846_b(player: PlayerEntity, slotIndex: Int): ItemStack {
        val slot = func_75139_a(slotIndex)
        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a
        }

        val stackInSlot = slot.func_75211_c()
        // The copy keeps the starting count, so an unchanged count afterwards returns the empty
        // stack.
        val stack = stackInSlot.func_77946_l()
        if (slotIndex == 0) {
            // Transfer from spell component slot into player inventory
            if (!func_75135_a(stackInSlot, 1, 37, false)) {
                return ItemStack.field_190927_a
            }
            slot.func_75220_a(stackInSlot, stack)
        } else if (1 <= slotIndex && 37 >= slotIndex) {
            // Transfer to spell component slot
            if (!func_75135_a(stackInSlot, 0, 1, false)) {
                return ItemStack.field_190927_a
            }
            slot.func_75220_a(stackInSlot, stack)
        }

        // Button slots match neither branch, so their count stays the same and the method returns
        // the empty stack.
        if (stackInSlot.func_190916_E() == 0) {
            slot.func_75215_d(ItemStack.field_190927_a)
        } else {
            slot.func_75218_e()
        }
        if (stackInSlot.func_190916_E() == stack.func_190916_E()) {
            return ItemStack.field_190927_a
        }

        slot.func_190901_a(player, stackInSlot)
        return stack
    }
    
    private fun swapSpellBook(direction: Int) {
        val bookCount = MagicSpells.spellBooks.size
        // With fewer than two books nothing changes, and the page stays as it is.
        if (bookCount < 2)
            return
        // Reset because the new book may have fewer pages than the current page index.
        selectedPageIndex = 0
        // Adding bookCount before the second modulo wraps negative steps. Example: index 0,
        // direction -1, 3 books gives (-1 % 3 + 3) % 3 = 2.
        selectedBookIndex = ((selectedBookIndex + direction) % bookCount + bookCount) % bookCount
    }
    
    private fun flipPage(direction: Int) {
        val pageCount = selectedSpellBook.pageCount
        // Same wrap as swapSpellBook, so paging back from page 0 goes to the last page.
        selectedPageIndex = ((selectedPageIndex + direction) % pageCount + pageCount) % pageCount
    }

    override fun func_184996_a(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: PlayerEntity): ItemStack {
        // Out-of-range ids, negative ones included, return the empty stack without reaching super.
        if (slotId < 0 || slotId >= this.field_75151_b.size) {
            return ItemStack.field_190927_a
        }

        val slot = func_75139_a(slotId)
        if (slot is SlotButton) {
            // Buttons never go through the default click handling, so no item is picked up.
            // func_75142_b runs after the lambda, as it does at the end of initSlots.
            slot.onClick()
            func_75142_b()
            return ItemStack.field_190927_a
        }
        
        return super.func_184996_a(slotId, dragType, clickTypeIn, player)
    }
}
