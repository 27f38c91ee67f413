// Stand-in for Minecraft/Forge's net.minecraft.util.SoundCategory, not the real class: only the members RSMC uses.
package net.minecraft.util;

public enum SoundCategory {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}
