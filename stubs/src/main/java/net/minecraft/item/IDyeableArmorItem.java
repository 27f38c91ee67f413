// Stand-in for Minecraft/Forge's net.minecraft.item.IDyeableArmorItem, not the real class: only the members RSMC uses.
package net.minecraft.item;

public interface IDyeableArmorItem {
}
