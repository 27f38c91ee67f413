// Stand-in for Minecraft's net.minecraft.client.gui.screen.inventory.ContainerScreen, not the real class: only the members RSMC uses.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

public class ContainerScreen<T extends Container> extends net.minecraft.client.gui.screen.Screen {
    protected final T container;
    protected final PlayerInventory playerInventory;

    public ContainerScreen(T container, PlayerInventory playerInventory, ITextComponent title) {
        super(title);
        this.container = container;
        this.playerInventory = playerInventory;
    }
}
