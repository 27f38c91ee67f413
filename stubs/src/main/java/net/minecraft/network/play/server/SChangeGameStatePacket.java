// Stand-in for Minecraft/Forge's net.minecraft.network.play.server.SChangeGameStatePacket, not the real class: only the members RSMC uses.
package net.minecraft.network.play.server;

public class SChangeGameStatePacket implements net.minecraft.network.IPacket<Object> {
    private final int state;
    private final float value;

    public SChangeGameStatePacket(int state, float value) {
        this.state = state;
        this.value = value;
    }
}
