// Stand-in for Minecraft/Forge's net.minecraft.util.ActionResultType, not the real class: only the members RSMC uses.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS,
    PASS,
    FAIL
}
