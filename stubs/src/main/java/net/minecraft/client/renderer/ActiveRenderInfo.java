// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.ActiveRenderInfo, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer;

public class ActiveRenderInfo {
}
