// Stand-in for Minecraft/Forge's net.minecraft.client.GameSettings, not the real class: only the members RSMC uses.
package net.minecraft.client;

public class GameSettings {
    /** advancedItemTooltips */
    public boolean field_82882_x;
}
