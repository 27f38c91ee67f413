// Stand-in for Minecraft/Forge's net.minecraft.inventory.Inventory, not the real class: only the members RSMC uses.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Inventory implements IInventory {
    private final int slotsCount;
    private final NonNullList<ItemStack> inventoryContents;

    public Inventory(int slotsCount) {
        this.slotsCount = slotsCount;
        this.inventoryContents = NonNullList.withSize(slotsCount, ItemStack.EMPTY);
    }

    public Inventory(ItemStack... stacks) {
        this(stacks.length);
        for (int i = 0; i < stacks.length; i++) inventoryContents.set(i, stacks[i]);
    }

    @Override public int func_70302_i_() { return slotsCount; }

    @Override public boolean func_191420_l() {
        for (ItemStack s : inventoryContents) if (!s.isEmpty()) return false;
        return true;
    }

    @Override public ItemStack func_70301_a(int index) { return index >= 0 && index < slotsCount ? inventoryContents.get(index) : ItemStack.EMPTY; }

    @Override public ItemStack func_70298_a(int index, int count) {
        ItemStack s = func_70301_a(index);
        if (s.isEmpty() || count <= 0) return ItemStack.EMPTY;
        ItemStack taken = s.copy();
        int n = Math.min(count, s.getCount());
        taken.setCount(n);
        s.shrink(n);
        if (s.isEmpty()) inventoryContents.set(index, ItemStack.EMPTY);
        func_70296_d();
        return taken;
    }

    @Override public ItemStack func_70304_b(int index) {
        ItemStack s = func_70301_a(index);
        if (s.isEmpty()) return ItemStack.EMPTY;
        inventoryContents.set(index, ItemStack.EMPTY);
        return s;
    }

    @Override public void func_70299_a(int index, ItemStack stack) {
        inventoryContents.set(index, stack);
        if (!stack.isEmpty() && stack.getCount() > func_70297_j_()) stack.setCount(func_70297_j_());
        func_70296_d();
    }

    /**
     * Does nothing in this stub, whereas Minecraft tells each registered change listener.
     */
    @Override public void func_70296_d() { }

    @Override public boolean func_70300_a(PlayerEntity player) { return true; }

    @Override public void func_174888_l() { inventoryContents.clear(); }

    /** Puts the stack into matching then empty slots; returns what did not fit. */
    public ItemStack addItem(ItemStack stack) {
        ItemStack rest = stack.copy();
        for (int i = 0; i < slotsCount && !rest.isEmpty(); i++) {
            ItemStack s = inventoryContents.get(i);
            if (s.isEmpty()) {
                // The stack is stored directly, so a count over the stack limit is not cut and
                // nothing is marked dirty, whereas Minecraft goes through setInventorySlotContents
                // here.
                inventoryContents.set(i, rest);
                return ItemStack.EMPTY;
            }
            if (ItemStack.areItemsEqual(s, rest) && ItemStack.areItemStackTagsEqual(s, rest)) {
                int n = Math.min(rest.getCount(), Math.min(func_70297_j_(), s.getMaxStackSize()) - s.getCount());
                if (n > 0) {
                    s.grow(n);
                    rest.shrink(n);
                }
            }
        }
        func_70296_d();
        return rest;
    }
}
