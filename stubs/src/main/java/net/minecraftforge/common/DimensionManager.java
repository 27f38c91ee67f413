// Stand-in for Minecraft/Forge's net.minecraftforge.common.DimensionManager, not the real class: only the members RSMC uses.
package net.minecraftforge.common;

public class DimensionManager {
}
