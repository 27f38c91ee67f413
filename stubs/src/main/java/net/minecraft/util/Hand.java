// Stand-in for Minecraft/Forge's net.minecraft.util.Hand, not the real class: only the members RSMC uses.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND,
    OFF_HAND
}
