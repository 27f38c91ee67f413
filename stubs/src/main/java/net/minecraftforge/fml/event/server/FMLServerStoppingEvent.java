// Stand-in for Forge's net.minecraftforge.fml.event.server.FMLServerStoppingEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;

public class FMLServerStoppingEvent extends net.minecraftforge.eventbus.api.Event {
    private final MinecraftServer server;

    public FMLServerStoppingEvent(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
