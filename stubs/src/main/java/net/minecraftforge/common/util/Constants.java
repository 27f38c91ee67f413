// Stand-in for Minecraft/Forge's net.minecraftforge.common.util.Constants, not the real class: only the members RSMC uses.
package net.minecraftforge.common.util;

public class Constants {
}
