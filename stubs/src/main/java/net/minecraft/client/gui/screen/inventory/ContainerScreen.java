// Stand-in for Minecraft's net.minecraft.client.gui.screen.inventory.ContainerScreen, not the real class: only the members RSMC uses.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

/**
 * Unlike Minecraft's ContainerScreen, a click here goes only to the screen's children, never to
 * container slots, and nothing is drawn.
 */
public class ContainerScreen<T extends Container> extends net.minecraft.client.gui.screen.Screen {
    protected final T container;
    protected final PlayerInventory playerInventory;

    public ContainerScreen(T container, PlayerInventory playerInventory, ITextComponent title) {
        super(title);
        this.container = container;
        this.playerInventory = playerInventory;
        this.field_213127_e = playerInventory;
    }

    /** playerInventory */
    protected final PlayerInventory field_213127_e;
    /** hoveredSlot */
    protected net.minecraft.inventory.container.Slot field_147006_u;
    /** guiLeft, guiTop, xSize, ySize */
    protected int field_147003_i;
    protected int field_147009_r;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;

    @Override
    protected void init() {
        this.field_147003_i = (this.width - this.field_146999_f) / 2;
        this.field_147009_r = (this.height - this.field_147000_g) / 2;
    }

    /** renderHoveredToolTip: drawing does nothing */
    protected void func_191948_b(int mouseX, int mouseY) {}

    /** drawGuiContainerBackgroundLayer */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}

    /** drawGuiContainerForegroundLayer */
    protected void func_146979_b(int mouseX, int mouseY) {}
}
