// Stand-in for Minecraft/Forge's net.minecraft.client.MainWindow, not the real class: only the members RSMC uses.
package net.minecraft.client;

/** There is no window: a fixed 427x240 scaled size (an 854x480 window). */
public class MainWindow {
    /** getScaledWidth */
    public int func_198107_o() { return 427; }
    /** getScaledHeight */
    public int func_198087_p() { return 240; }
}
