// Stand-in for Minecraft/Forge's net.minecraft.inventory.container.INamedContainerProvider, not the real class: only the members RSMC uses.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;

/** Opens a container screen: the title and the server-side container. Implement getDisplayName or func_145748_c_ (one name, two spellings). */
public interface INamedContainerProvider {
    Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player);

    /**
     * Unlike Minecraft's abstract method; overriding neither spelling overflows the stack.
     */
    default ITextComponent getDisplayName() { return func_145748_c_(); }

    default ITextComponent func_145748_c_() { return getDisplayName(); }
}
