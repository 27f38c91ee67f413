// Stand-in for Minecraft/Forge's net.minecraft.util.math.MutableBoundingBox, not the real class: only the members RSMC uses.
package net.minecraft.util.math;

/**
 * No members here, unlike Minecraft's.
 */
public class MutableBoundingBox {
}
