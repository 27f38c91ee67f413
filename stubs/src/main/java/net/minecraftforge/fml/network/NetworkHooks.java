// Stand-in for Minecraft/Forge's net.minecraftforge.fml.network.NetworkHooks, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.network;

public class NetworkHooks {
    /** The packet that spawns an entity on clients; the stand-in has no client connection to send it over. */
    public static net.minecraft.network.IPacket<?> getEntitySpawningPacket(net.minecraft.entity.Entity entity) {
        return new net.minecraft.network.IPacket<Object>() {};
    }
}
