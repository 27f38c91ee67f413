// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer;

/** Nothing is drawn here. */
public class GameRenderer {
    /** setupFogColor */
    public void func_191514_d(boolean black) {
    }
}
