// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.tileentity.SkullTileEntityRenderer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.tileentity;

public class SkullTileEntityRenderer {
}
