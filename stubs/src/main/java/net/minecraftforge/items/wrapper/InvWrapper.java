// Stand-in for Minecraft/Forge's net.minecraftforge.items.wrapper.InvWrapper, not the real class: only the members RSMC uses.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/** An IInventory seen as an item handler: inserting merges into matching stacks up to the slot's limit. */
public class InvWrapper implements IItemHandler {
    private final IInventory inv;

    public InvWrapper(IInventory inv) {
        this.inv = inv;
    }

    public IInventory getInv() {
        return inv;
    }

    @Override
    public int getSlots() {
        return inv.func_70302_i_();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return inv.func_70301_a(slot);
    }

    /**
     * Two stacks count as stackable here when they have the same item and equal tags; Forge's own
     * InvWrapper merges through ItemHandlerHelper.canItemStacksStack, which also requires the
     * stacks' capabilities to be compatible.
     */
    private static boolean canStack(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && ItemStack.func_77970_a(a, b);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        if (!inv.func_94041_b(slot, stack)) return stack;
        ItemStack inSlot = inv.func_70301_a(slot);
        int limit = Math.min(getSlotLimit(slot), stack.func_77976_d());
        int present = 0;
        if (!inSlot.func_190926_b()) {
            if (!canStack(stack, inSlot)) return stack;
            present = inSlot.func_190916_E();
        }
        int room = limit - present;
        if (room <= 0) return stack;
        int moved = Math.min(room, stack.func_190916_E());
        if (!simulate) {
            ItemStack placed = stack.func_77946_l();
            placed.func_190920_e(present + moved);
            inv.func_70299_a(slot, placed);
            inv.func_70296_d();
        }
        if (moved == stack.func_190916_E()) return ItemStack.field_190927_a;
        ItemStack rest = stack.func_77946_l();
        rest.func_190920_e(stack.func_190916_E() - moved);
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount <= 0) return ItemStack.field_190927_a;
        ItemStack inSlot = inv.func_70301_a(slot);
        if (inSlot.func_190926_b()) return ItemStack.field_190927_a;
        int taken = Math.min(amount, inSlot.func_190916_E());
        if (simulate) {
            ItemStack copy = inSlot.func_77946_l();
            copy.func_190920_e(taken);
            return copy;
        }
        ItemStack removed = inv.func_70298_a(slot, taken);
        inv.func_70296_d();
        return removed;
    }

    @Override
    public int getSlotLimit(int slot) {
        return inv.func_70297_j_();
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return inv.func_94041_b(slot, stack);
    }
}
