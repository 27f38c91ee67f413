// Stand-in for Minecraft/Forge's net.minecraftforge.fml.network.NetworkDirection, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.network;

/**
 * No login directions, unlike Forge.
 */
public enum NetworkDirection {
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT
}
