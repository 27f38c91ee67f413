// Stand-in for Minecraft/Forge's net.minecraft.util.IItemProvider, not the real class: only the members RSMC uses.
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
    Item asItem();

    default Item func_199767_j() { return asItem(); }
}
