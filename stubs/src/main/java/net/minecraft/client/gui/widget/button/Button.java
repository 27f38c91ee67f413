// Stand-in for Minecraft/Forge's net.minecraft.client.gui.widget.button.Button, not the real class: only the members RSMC uses.
package net.minecraft.client.gui.widget.button;

/** A button that runs its action when pressed. */
public class Button extends net.minecraft.client.gui.widget.Widget {
    protected final IPressable onPress;

    public Button(int x, int y, int width, int height, String text, IPressable onPress) {
        super(x, y, width, height, text);
        this.onPress = onPress;
    }

    public void onPress() { onPress.onPress(this); }

    @Override
    public void onClick(double mouseX, double mouseY) { onPress(); }

    public interface IPressable {
        void onPress(Button button);
    }
}
