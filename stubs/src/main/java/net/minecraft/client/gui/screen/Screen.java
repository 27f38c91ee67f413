// Stand-in for Minecraft/Forge's net.minecraft.client.gui.screen.Screen, not the real class: only the members RSMC uses.
package net.minecraft.client.gui.screen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

/** A GUI screen; there is no window, so drawing does nothing and keys are held only as the stand-in keyboard says. */
public class Screen extends AbstractGui {
    protected final ITextComponent title;
    protected Minecraft minecraft;
    protected FontRenderer font;
    protected net.minecraft.client.renderer.ItemRenderer itemRenderer;
    public int width;
    public int height;

    protected Screen(ITextComponent title) {
        this.title = title;
    }

    /** Called by Minecraft.displayGuiScreen */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.field_71466_p;
        this.itemRenderer = minecraft.func_175599_af();
        this.width = width;
        this.height = height;
        // Unlike vanilla, buttons and children are not cleared first, so a second init keeps the
        // old ones.
        init();
    }

    /** Lays out the screen's widgets once it has a size. */
    protected void init() {}

    protected final java.util.List<net.minecraft.client.gui.IGuiEventListener> children = new java.util.ArrayList<>();
    protected final java.util.List<net.minecraft.client.gui.widget.Widget> buttons = new java.util.ArrayList<>();

    protected <T extends net.minecraft.client.gui.widget.Widget> T addButton(T button) {
        buttons.add(button);
        children.add(button);
        return button;
    }

    public ITextComponent getTitle() {
        return title;
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    public void render(int mouseX, int mouseY, float partialTicks) {}

    public void renderBackground() {}

    /** Drawing does nothing. */
    public void renderTooltip(java.util.List<String> lines, int x, int y) {}

    /** The click goes to the first child that takes it. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Unlike vanilla, the child that takes the click is not made focused.
        for (net.minecraft.client.gui.IGuiEventListener child : children) {
            if (child.mouseClicked(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double amount) {
        return false;
    }

    public void onClose() {
        minecraft.func_147108_a(null);
    }

    public boolean isPauseScreen() {
        return true;
    }

    /** The stand-in keyboard (there is no window to ask): whether a shift key is held. */
    public static boolean shiftHeld;

    public static boolean hasShiftDown() {
        return shiftHeld;
    }

    public static boolean hasControlDown() {
        return false;
    }
}
