// Stand-in for Minecraft/Forge's net.minecraftforge.fml.client.config.GuiUtils, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.client.config;

public class GuiUtils {
}
