// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.RenderHelper, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer;

/** Lighting for drawing: does nothing here. */
public class RenderHelper {
    /** disableStandardItemLighting */
    public static void func_74518_a() {}

    /** enableGUIStandardItemLighting */
    public static void func_74520_c() {}
}
