// Stand-in for Minecraft/Forge's net.minecraft.network.play.server.SUpdateTileEntityPacket, not the real class: only the members RSMC uses.
package net.minecraft.network.play.server;

public class SUpdateTileEntityPacket implements net.minecraft.network.IPacket<Object> {
}
