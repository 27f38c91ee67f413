// Stand-in for Minecraft/Forge's net.minecraft.client.util.ITooltipFlag, not the real class: only the members RSMC uses.
package net.minecraft.client.util;

public interface ITooltipFlag {
    enum TooltipFlags implements ITooltipFlag {
        NORMAL,
        ADVANCED
    }
}
