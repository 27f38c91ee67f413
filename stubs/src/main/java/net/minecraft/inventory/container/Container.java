// Stand-in for Minecraft/Forge's net.minecraft.inventory.container.Container, not the real class: only the members RSMC uses.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** The server side of an open container screen: its slots and what clicking them does. */
public abstract class Container {
    public final NonNullList<ItemStack> inventoryItemStacks = NonNullList.create();
    public final List<Slot> inventorySlots = new ArrayList<>();
    public final List<Slot> field_75151_b = inventorySlots;
    public final int windowId;
    public final int field_75152_c;
    private final ContainerType<?> containerType;

    protected Container(ContainerType<?> type, int windowId) {
        this.containerType = type;
        this.windowId = windowId;
        this.field_75152_c = windowId;
    }

    public ContainerType<?> getType() { return containerType; }

    /** addSlot */
    protected Slot func_75146_a(Slot slot) {
        slot.slotNumber = inventorySlots.size();
        slot.field_75222_d = slot.slotNumber;
        inventorySlots.add(slot);
        inventoryItemStacks.add(ItemStack.EMPTY);
        return slot;
    }

    public Slot getSlot(int index) { return inventorySlots.get(index); }
    public Slot func_75139_a(int index) { return getSlot(index); }

    /** Notes each slot's stack (nothing is sent anywhere here). */
    public void detectAndSendChanges() {
        for (int i = 0; i < inventorySlots.size(); i++) inventoryItemStacks.set(i, inventorySlots.get(i).func_75211_c().copy());
    }
    public void func_75142_b() { detectAndSendChanges(); }

    /**
     * Always true in this stub, whereas in Minecraft this method is abstract and each container
     * decides.
     */
    public boolean canInteractWith(PlayerEntity player) { return true; }
    /** A button of the screen was pressed (the client sends its id): nothing by default. */
    public boolean enchantItem(PlayerEntity player, int id) { return false; }
    public boolean func_75140_a(PlayerEntity player, int id) { return enchantItem(player, id); }
    public boolean func_75145_c(PlayerEntity player) { return canInteractWith(player); }

    /** Closing gives back what the cursor held. */
    public void onContainerClosed(PlayerEntity player) {
        PlayerInventory inv = player.field_71071_by;
        if (!inv.func_70445_o().isEmpty()) {
            // The cursor stack goes back into the inventory first here, whereas Minecraft drops it
            // straight away.
            if (!inv.func_70441_a(inv.func_70445_o())) player.func_71019_a(inv.func_70445_o(), false);
            inv.func_70437_b(ItemStack.EMPTY);
        }
    }
    public void func_75134_a(PlayerEntity player) { onContainerClosed(player); }

    /** Shift-click: by default the slot's own stack, unmoved; a window whose slots can be shift-clicked overrides it. */
    public ItemStack transferStackInSlot(PlayerEntity player, int index) { return inventorySlots.get(index).func_75211_c(); }
    public ItemStack func_82846_b(PlayerEntity player, int index) { return transferStackInSlot(player, index); }

    /**
     * A click on a slot: PICKUP takes, puts, merges or swaps with the cursor stack (left click all, right click half
     * or one); QUICK_MOVE shift-clicks; SWAP swaps with a hotbar slot (dragType is the hotbar index); THROW drops;
     * PICKUP_ALL (a double-click) gathers stacks like the cursor's into it, first from slots that aren't full.
     */
    public ItemStack slotClick(int slotId, int dragType, ClickType clickType, PlayerEntity player) {
        // QUICK_CRAFT and CLONE do nothing in this stub, whereas in Minecraft dragging spreads the
        // cursor stack over slots and CLONE in creative mode puts a full-size copy of the slot's
        // stack on the cursor.
        PlayerInventory inv = player.field_71071_by;
        ItemStack result = ItemStack.EMPTY;
        if (clickType == ClickType.QUICK_MOVE) {
            if (slotId < 0) return ItemStack.EMPTY;
            Slot slot = func_75139_a(slotId);
            if (slot == null || !slot.func_82869_a(player)) return ItemStack.EMPTY;
            for (ItemStack moved = func_82846_b(player, slotId); !moved.isEmpty() && ItemStack.areItemsEqual(slot.func_75211_c(), moved); moved = func_82846_b(player, slotId)) {
                result = moved.copy();
            }
            return result;
        }
        if (clickType == ClickType.PICKUP) {
            if (slotId == -999) {
                if (!inv.func_70445_o().isEmpty()) {
                    ItemStack cursor = inv.func_70445_o();
                    if (dragType == 0) {
                        player.func_71019_a(cursor, true);
                        inv.func_70437_b(ItemStack.EMPTY);
                    } else {
                        player.func_71019_a(cursor.split(1), true);
                    }
                }
                return ItemStack.EMPTY;
            }
            if (slotId < 0) return ItemStack.EMPTY;
            Slot slot = func_75139_a(slotId);
            if (slot == null) return ItemStack.EMPTY;
            ItemStack inSlot = slot.func_75211_c();
            ItemStack cursor = inv.func_70445_o();
            if (!inSlot.isEmpty()) result = inSlot.copy();
            if (inSlot.isEmpty()) {
                if (!cursor.isEmpty() && slot.func_75214_a(cursor)) {
                    int n = dragType == 0 ? cursor.getCount() : 1;
                    n = Math.min(n, slot.getItemStackLimit(cursor));
                    slot.func_75215_d(cursor.split(n));
                }
            } else if (slot.func_82869_a(player)) {
                if (cursor.isEmpty()) {
                    int n = dragType == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2;
                    inv.func_70437_b(slot.func_75209_a(n));
                    if (slot.func_75211_c().isEmpty()) slot.func_75215_d(ItemStack.EMPTY);
                    slot.func_190901_a(player, inv.func_70445_o());
                } else if (slot.func_75214_a(cursor)) {
                    if (ItemStack.areItemsEqual(inSlot, cursor) && ItemStack.areItemStackTagsEqual(inSlot, cursor)) {
                        int n = dragType == 0 ? cursor.getCount() : 1;
                        n = Math.min(n, Math.min(slot.getItemStackLimit(cursor), cursor.getMaxStackSize()) - inSlot.getCount());
                        if (n > 0) {
                            cursor.shrink(n);
                            inSlot.grow(n);
                        }
                    } else if (cursor.getCount() <= slot.getItemStackLimit(cursor)) {
                        slot.func_75215_d(cursor);
                        inv.func_70437_b(inSlot);
                    }
                } else if (ItemStack.areItemsEqual(inSlot, cursor) && ItemStack.areItemStackTagsEqual(inSlot, cursor)) {
                    int n = inSlot.getCount();
                    if (n + cursor.getCount() <= cursor.getMaxStackSize()) {
                        cursor.grow(n);
                        slot.func_75209_a(n);
                        if (slot.func_75211_c().isEmpty()) slot.func_75215_d(ItemStack.EMPTY);
                        slot.func_190901_a(player, inv.func_70445_o());
                    }
                }
                slot.func_75218_e();
            }
            if (inv.func_70445_o().isEmpty()) inv.func_70437_b(ItemStack.EMPTY);
            return result;
        }
        if (clickType == ClickType.SWAP && dragType >= 0 && dragType < 9) {
            Slot slot = func_75139_a(slotId);
            ItemStack hotbar = inv.func_70301_a(dragType);
            ItemStack inSlot = slot.func_75211_c();
            if (hotbar.isEmpty() && inSlot.isEmpty()) return ItemStack.EMPTY;
            // The hotbar stack goes in whole even when it is over the slot's getItemStackLimit,
            // whereas Minecraft puts in only that many and keeps or re-stores the rest.
            if ((hotbar.isEmpty() || slot.func_75214_a(hotbar)) && (inSlot.isEmpty() || slot.func_82869_a(player))) {
                inv.func_70299_a(dragType, inSlot);
                slot.func_75215_d(hotbar);
                if (!inSlot.isEmpty()) slot.func_190901_a(player, inSlot);
            }
            return ItemStack.EMPTY;
        }
        if (clickType == ClickType.PICKUP_ALL && slotId >= 0) {
            ItemStack cursor = inv.func_70445_o();
            Slot clicked = func_75139_a(slotId);
            if (!cursor.isEmpty() && (!clicked.func_75216_d() || !clicked.func_82869_a(player))) {
                for (int pass = 0; pass < 2; pass++) {
                    // dragType is ignored here, whereas Minecraft scans backwards from the last
                    // slot when it is not 0 and skips slots that canMergeSlot refuses.
                    for (int i = 0; i < inventorySlots.size() && cursor.getCount() < cursor.getMaxStackSize(); i++) {
                        Slot slot = inventorySlots.get(i);
                        ItemStack in = slot.func_75211_c();
                        if (in.isEmpty() || !slot.func_82869_a(player) || !ItemStack.areItemsEqual(in, cursor) || !ItemStack.areItemStackTagsEqual(in, cursor)) continue;
                        if (pass == 0 && in.getCount() == in.getMaxStackSize()) continue;
                        ItemStack taken = slot.func_75209_a(Math.min(cursor.getMaxStackSize() - cursor.getCount(), in.getCount()));
                        cursor.grow(taken.getCount());
                        if (slot.func_75211_c().isEmpty()) slot.func_75215_d(ItemStack.EMPTY);
                        slot.func_190901_a(player, taken);
                    }
                }
            }
            return ItemStack.EMPTY;
        }
        if (clickType == ClickType.THROW && inv.func_70445_o().isEmpty() && slotId >= 0) {
            Slot slot = func_75139_a(slotId);
            if (slot != null && slot.func_75216_d() && slot.func_82869_a(player)) {
                ItemStack dropped = slot.func_75209_a(dragType == 0 ? 1 : slot.func_75211_c().getCount());
                slot.func_190901_a(player, dropped);
                player.func_71019_a(dropped, true);
            }
        }
        return result;
    }
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, PlayerEntity player) { return slotClick(slotId, dragType, clickType, player); }

    /** Moves the stack into slots start until end (backwards if reverse): first onto matching stacks, then into empty slots. */
    protected boolean mergeItemStack(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = inventorySlots.get(i);
                ItemStack in = slot.func_75211_c();
                if (!in.isEmpty() && ItemStack.areItemsEqual(stack, in) && ItemStack.areItemStackTagsEqual(stack, in)) {
                    int max = Math.min(slot.getItemStackLimit(stack), stack.getMaxStackSize());
                    int n = Math.min(stack.getCount(), max - in.getCount());
                    if (n > 0) {
                        stack.shrink(n);
                        in.grow(n);
                        slot.func_75218_e();
                        moved = true;
                    }
                }
            }
        }
        // This pass keeps filling empty slots until the stack is used up, whereas Minecraft fills
        // only the first empty slot it finds and stops.
        for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = inventorySlots.get(i);
            if (slot.func_75211_c().isEmpty() && slot.func_75214_a(stack)) {
                int n = Math.min(stack.getCount(), Math.min(slot.getItemStackLimit(stack), stack.getMaxStackSize()));
                slot.func_75215_d(stack.split(n));
                moved = true;
            }
        }
        return moved;
    }
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) { return mergeItemStack(stack, start, end, reverse); }
}
