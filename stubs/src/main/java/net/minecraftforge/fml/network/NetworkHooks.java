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

    /**
     * As above, with extra data. When the player's client is present (the stand-in client's player has its profile), it
     * handles the open-window message: its side of the container made from the extra data and, where a screen factory is
     * registered for the type, the screen over it, shown.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openGui(net.minecraft.entity.player.ServerPlayerEntity player, net.minecraft.inventory.container.INamedContainerProvider provider, java.util.function.Consumer<net.minecraft.network.PacketBuffer> extraData) {
        net.minecraft.network.PacketBuffer buffer = new net.minecraft.network.PacketBuffer(io.netty.buffer.Unpooled.buffer());
        // No size check on the extra data, unlike Forge, which rejects more than 32600 bytes.
        extraData.accept(buffer);
        // Window ids count up from 1 across all players. Minecraft's player cycles its own from 1
        // to 100.
        net.minecraft.inventory.container.Container container = provider.createMenu(nextWindowId++, player.field_71071_by, player);
        if (container == null) return;
        // Forge first closes the old container and later adds the player as listener. Neither
        // happens here.
        player.field_71070_bA = container;
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.func_71410_x();
        net.minecraft.client.entity.player.ClientPlayerEntity client = mc.field_71439_g;
        if (client == null || !java.util.Objects.equals(client.func_110124_au(), player.func_110124_au())) return;
        net.minecraft.inventory.container.ContainerType type = container.getType();
        net.minecraft.client.gui.ScreenManager.getScreenFactory(type, mc, container.windowId, provider.getDisplayName()).ifPresent(factory -> {
            net.minecraft.inventory.container.Container side = type.create(container.windowId, client.field_71071_by, buffer);
            net.minecraft.client.gui.screen.Screen screen = ((net.minecraft.client.gui.ScreenManager.IScreenFactory) factory).create(side, client.field_71071_by, provider.getDisplayName());
            client.field_71070_bA = side;
            mc.func_147108_a(screen);
        });
    }
}
