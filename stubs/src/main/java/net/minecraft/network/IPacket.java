// Stand-in for Minecraft/Forge's net.minecraft.network.IPacket, not the real class: only the members RSMC uses.
package net.minecraft.network;

public interface IPacket<T> {
}
