// Stand-in for Minecraft/Forge's net.minecraft.entity.player.PlayerInventory, not the real class: only the members RSMC uses.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Slots 0-35 main (0-8 the hotbar), 36-39 armour (feet to head), 40 the off hand. */
public class PlayerInventory implements net.minecraft.inventory.IInventory {
    /** getDisplayName */
    public net.minecraft.util.text.ITextComponent func_145748_c_() {
        return new net.minecraft.util.text.TranslationTextComponent("container.inventory");
    }

    public final NonNullList<ItemStack> mainInventory = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> field_70462_a = mainInventory;
    public final NonNullList<ItemStack> armorInventory = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> field_70460_b = armorInventory;
    public final NonNullList<ItemStack> offHandInventory = NonNullList.withSize(1, ItemStack.EMPTY);
    public final NonNullList<ItemStack> field_184439_c = offHandInventory;
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(mainInventory, armorInventory, offHandInventory);
    public int field_70461_c;
    public final PlayerEntity player;
    public final PlayerEntity field_70458_d;
    private ItemStack itemStack = ItemStack.EMPTY;

    public PlayerInventory(PlayerEntity player) {
        this.player = player;
        this.field_70458_d = player;
    }

    public static int getHotbarSize() { return 9; }
    public static int func_70451_h() { return getHotbarSize(); }

    public ItemStack getCurrentItem() { return field_70461_c >= 0 && field_70461_c < 9 ? mainInventory.get(field_70461_c) : ItemStack.EMPTY; }
    public ItemStack func_70448_g() { return getCurrentItem(); }

    /** The stack held by the mouse cursor in a container screen. */
    public ItemStack getItemStack() { return itemStack; }
    public ItemStack func_70445_o() { return getItemStack(); }
    public void setItemStack(ItemStack stack) { this.itemStack = stack; }
    public void func_70437_b(ItemStack stack) { setItemStack(stack); }

    public int getFirstEmptyStack() {
        for (int i = 0; i < mainInventory.size(); i++) if (mainInventory.get(i).isEmpty()) return i;
        return -1;
    }
    public int func_70447_i() { return getFirstEmptyStack(); }

    /** Merges the stack into matching stacks then empty slots; shrinks it by what went in; true if any did. */
    public boolean addItemStackToInventory(ItemStack stack) {
        if (stack.isEmpty()) return false;
        int before = stack.getCount();
        // Matching stacks are searched from slot 0 only, whereas Minecraft first tries the
        // selected hotbar slot and then the off hand.
        for (int i = 0; i < mainInventory.size() && !stack.isEmpty(); i++) {
            ItemStack s = mainInventory.get(i);
            if (!s.isEmpty() && s.isStackable() && ItemStack.areItemsEqual(s, stack) && ItemStack.areItemStackTagsEqual(s, stack)) {
                int n = Math.min(stack.getCount(), Math.min(s.getMaxStackSize(), func_70297_j_()) - s.getCount());
                if (n > 0) {
                    s.grow(n);
                    stack.shrink(n);
                }
            }
        }
        while (!stack.isEmpty()) {
            int slot = getFirstEmptyStack();
            if (slot < 0) break;
            int n = Math.min(stack.getCount(), stack.getMaxStackSize());
            ItemStack put = stack.copy();
            put.setCount(n);
            mainInventory.set(slot, put);
            stack.shrink(n);
        }
        // In creative mode Minecraft deletes a stack that did not fit at all and returns true,
        // whereas this stub leaves it and returns false.
        return stack.getCount() < before;
    }
    public boolean func_70441_a(ItemStack stack) { return addItemStackToInventory(stack); }

    private NonNullList<ItemStack> listFor(int index) {
        if (index < 36) return mainInventory;
        if (index < 40) return armorInventory;
        return offHandInventory;
    }

    private int indexIn(int index) {
        if (index < 36) return index;
        if (index < 40) return index - 36;
        return index - 40;
    }

    @Override public int func_70302_i_() { return 41; }

    @Override public boolean func_191420_l() {
        for (NonNullList<ItemStack> l : allInventories) for (ItemStack s : l) if (!s.isEmpty()) return false;
        return true;
    }

    @Override public ItemStack func_70301_a(int index) { return index < 0 || index >= 41 ? ItemStack.EMPTY : listFor(index).get(indexIn(index)); }

    @Override public ItemStack func_70298_a(int index, int count) {
        ItemStack s = func_70301_a(index);
        if (s.isEmpty() || count <= 0) return ItemStack.EMPTY;
        ItemStack taken = s.copy();
        int n = Math.min(count, s.getCount());
        taken.setCount(n);
        s.shrink(n);
        if (s.isEmpty()) func_70299_a(index, ItemStack.EMPTY);
        return taken;
    }

    @Override public ItemStack func_70304_b(int index) {
        ItemStack s = func_70301_a(index);
        if (s.isEmpty()) return ItemStack.EMPTY;
        func_70299_a(index, ItemStack.EMPTY);
        return s;
    }

    @Override public void func_70299_a(int index, ItemStack stack) {
        if (index >= 0 && index < 41) listFor(index).set(indexIn(index), stack);
    }

    /**
     * Does nothing in this stub, whereas Minecraft counts each change.
     */
    @Override public void func_70296_d() { }

    /**
     * Always true here, whereas Minecraft refuses when the owning player is removed or more than 8
     * blocks away.
     */
    @Override public boolean func_70300_a(PlayerEntity player) { return true; }

    @Override public void func_174888_l() {
        for (NonNullList<ItemStack> l : allInventories) l.clear();
    }

    public boolean hasItemStack(ItemStack stack) {
        for (NonNullList<ItemStack> l : allInventories) for (ItemStack s : l) if (!s.isEmpty() && ItemStack.areItemsEqual(s, stack)) return true;
        return false;
    }
}
