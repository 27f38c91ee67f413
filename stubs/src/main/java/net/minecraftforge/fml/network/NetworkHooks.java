// Stand-in for Minecraft/Forge's net.minecraftforge.fml.network.NetworkHooks, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.network;

public class NetworkHooks {
    /** The packet that spawns an entity on clients; the stand-in has no client connection to send it over. */
    public static net.minecraft.network.IPacket<?> getEntitySpawningPacket(net.minecraft.entity.Entity entity) {
        return new net.minecraft.network.IPacket<Object>() {};
    }

    private static int nextWindowId = 1;

    /** Opens the provider's container for the player: the server side becomes the player's open container. */
    public static void openGui(net.minecraft.entity.player.ServerPlayerEntity player, net.minecraft.inventory.container.INamedContainerProvider provider) {
        openGui(player, provider, buf -> { });
    }

    /** As above, with the block's position as the extra data. */
    public static void openGui(net.minecraft.entity.player.ServerPlayerEntity player, net.minecraft.inventory.container.INamedContainerProvider provider, net.minecraft.util.math.BlockPos pos) {
        openGui(player, provider, buf -> buf.writeLong(pos.toLong()));
    }

    /** As above; the extra data the client would rebuild its side from is written and dropped. */
    public static void openGui(net.minecraft.entity.player.ServerPlayerEntity player, net.minecraft.inventory.container.INamedContainerProvider provider, java.util.function.Consumer<net.minecraft.network.PacketBuffer> extraData) {
        extraData.accept(new net.minecraft.network.PacketBuffer(io.netty.buffer.Unpooled.buffer()));
        net.minecraft.inventory.container.Container container = provider.createMenu(nextWindowId++, player.field_71071_by, player);
        if (container != null) player.field_71070_bA = container;
    }
}
