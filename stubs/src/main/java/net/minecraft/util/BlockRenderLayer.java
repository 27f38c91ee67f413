// Stand-in for Minecraft/Forge's net.minecraft.util.BlockRenderLayer, not the real class: only the members RSMC uses.
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT
}
