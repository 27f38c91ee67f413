// Stand-in for Minecraft/Forge's net.minecraft.inventory.IInventory, not the real class: only the members RSMC uses.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public interface IInventory {
    int func_70302_i_();

    boolean func_191420_l();

    ItemStack func_70301_a(int index);

    ItemStack func_70298_a(int index, int count);

    ItemStack func_70304_b(int index);

    void func_70299_a(int index, ItemStack stack);

    default int func_70297_j_() { return 64; }

    void func_70296_d();

    boolean func_70300_a(PlayerEntity player);

    default void func_174889_b(PlayerEntity player) { }

    default void func_174886_c(PlayerEntity player) { }

    default boolean func_94041_b(int index, ItemStack stack) { return true; }

    void func_174888_l();

    default int getSizeInventory() { return func_70302_i_(); }

    default ItemStack getStackInSlot(int index) { return func_70301_a(index); }

    default void setInventorySlotContents(int index, ItemStack stack) { func_70299_a(index, stack); }

    default ItemStack decrStackSize(int index, int count) { return func_70298_a(index, count); }

    default boolean isItemValidForSlot(int index, ItemStack stack) { return func_94041_b(index, stack); }

    default void markDirty() { func_70296_d(); }

    default int getInventoryStackLimit() { return func_70297_j_(); }
}
