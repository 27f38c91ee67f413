// Stand-in for Forge's net.minecraftforge.fml.event.server.FMLServerStartingEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.event.server;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.command.CommandSource;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent extends net.minecraftforge.eventbus.api.Event {
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public CommandDispatcher<CommandSource> getCommandDispatcher() {
        return server.getCommandManager().getDispatcher();
    }
}
