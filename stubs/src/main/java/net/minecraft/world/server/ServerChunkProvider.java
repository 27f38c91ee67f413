// Stand-in for Minecraft/Forge's net.minecraft.world.server.ServerChunkProvider, not the real class: only the members RSMC uses.
package net.minecraft.world.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

/** Chunk loading and entity tracking: nothing to track here, packets to trackers go nowhere. */
public class ServerChunkProvider {
    private final ServerWorld world;

    public ServerChunkProvider(ServerWorld world) { this.world = world; }

    public void sendToAllTracking(Entity entity, IPacket<?> packet) { }
    public void func_217218_b(Entity entity, IPacket<?> packet) { sendToAllTracking(entity, packet); }
}
