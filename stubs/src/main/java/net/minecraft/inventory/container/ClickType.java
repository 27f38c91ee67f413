// Stand-in for Minecraft/Forge's net.minecraft.inventory.container.ClickType, not the real class: only the members RSMC uses.
package net.minecraft.inventory.container;

public enum ClickType {
    PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL
}
