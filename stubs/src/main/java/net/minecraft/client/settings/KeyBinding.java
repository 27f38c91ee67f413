// Stand-in for Minecraft/Forge's net.minecraft.client.settings.KeyBinding, not the real class: only the members RSMC uses.
package net.minecraft.client.settings;

public class KeyBinding {
}
