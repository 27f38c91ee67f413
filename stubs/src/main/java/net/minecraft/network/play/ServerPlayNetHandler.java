// Stand-in for Minecraft/Forge's net.minecraft.network.play.ServerPlayNetHandler, not the real class: only the members RSMC uses.
package net.minecraft.network.play;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;

/** The server's end of a player's connection: packets sent are kept, not sent. */
public class ServerPlayNetHandler {
    public final ServerPlayerEntity player;
    public final List<IPacket<?>> sentPackets = new ArrayList<>();

    public ServerPlayNetHandler(ServerPlayerEntity player) { this.player = player; }

    public void sendPacket(IPacket<?> packet) { sentPackets.add(packet); }
    public void func_147359_a(IPacket<?> packet) { sendPacket(packet); }
}
