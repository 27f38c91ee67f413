// Stand-in for Minecraft/Forge's net.minecraftforge.common.util.Constants, not the real class: only the members RSMC uses.
package net.minecraftforge.common.util;

public class Constants {
    /** NBT tag type ids. */
    public static class NBT {
        public static final int TAG_STRING = 8;
        public static final int TAG_COMPOUND = 10;
    }
}
