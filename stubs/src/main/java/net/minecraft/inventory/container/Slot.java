// Stand-in for Minecraft/Forge's net.minecraft.inventory.container.Slot, not the real class: only the members RSMC uses.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** One slot of a container: a window onto one slot of an inventory. */
public class Slot {
    private final int slotIndex;
    public final IInventory inventory;
    public final IInventory field_75224_c;
    public int slotNumber;
    public int field_75222_d;
    public final int xPos;
    public final int field_75223_e;
    public final int yPos;
    public final int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.field_75224_c = inventory;
        this.slotIndex = index;
        this.xPos = x;
        this.field_75223_e = x;
        this.yPos = y;
        this.field_75221_f = y;
    }

    public int getSlotIndex() { return slotIndex; }

    public ItemStack getStack() { return field_75224_c.func_70301_a(slotIndex); }
    public ItemStack func_75211_c() { return getStack(); }
    public boolean getHasStack() { return !func_75211_c().isEmpty(); }
    public boolean func_75216_d() { return getHasStack(); }
    public void putStack(ItemStack stack) {
        field_75224_c.func_70299_a(slotIndex, stack);
        func_75218_e();
    }
    public void func_75215_d(ItemStack stack) { putStack(stack); }
    public void onSlotChanged() { field_75224_c.func_70296_d(); }
    public void func_75218_e() { onSlotChanged(); }
    /** After a shift-click moved part of this slot's stack (no crafting here to notify). */
    public void onSlotChange(ItemStack oldStack, ItemStack newStack) { }
    public void func_75220_a(ItemStack oldStack, ItemStack newStack) { onSlotChange(oldStack, newStack); }
    public boolean isItemValid(ItemStack stack) { return true; }
    public boolean func_75214_a(ItemStack stack) { return isItemValid(stack); }
    public boolean canTakeStack(PlayerEntity player) { return true; }
    public boolean func_82869_a(PlayerEntity player) { return canTakeStack(player); }
    public int getSlotStackLimit() { return field_75224_c.func_70297_j_(); }
    public int func_75219_a() { return getSlotStackLimit(); }
    public int getItemStackLimit(ItemStack stack) { return func_75219_a(); }
    public String getSlotTexture() { return null; }
    public String func_178171_c() { return getSlotTexture(); }
    public ItemStack decrStackSize(int amount) { return field_75224_c.func_70298_a(slotIndex, amount); }
    public ItemStack func_75209_a(int amount) { return decrStackSize(amount); }
    public ItemStack onTake(PlayerEntity player, ItemStack stack) {
        func_75218_e();
        return stack;
    }
    public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) { return onTake(player, stack); }
}
