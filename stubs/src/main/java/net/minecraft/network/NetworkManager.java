// Stand-in for Minecraft/Forge's net.minecraft.network.NetworkManager, not the real class: only the members RSMC uses.
package net.minecraft.network;

public class NetworkManager {
}
