// Stand-in for Minecraft's net.minecraft.server.MinecraftServer, not the real class: only the members RSMC uses.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;

/** The server: its worlds by dimension, its players, its command manager, its folder. */
public class MinecraftServer {
    private final File dataDirectory;
    private final Map<DimensionType, ServerWorld> worlds = new LinkedHashMap<>();
    private final List<ServerPlayerEntity> players = new ArrayList<>();
    private final Commands commandManager = new Commands();
    private final net.minecraft.server.management.PlayerProfileCache profileCache = new net.minecraft.server.management.PlayerProfileCache();
    /** Mojang's session service: answers with the profile it was given */
    private final com.mojang.authlib.minecraft.MinecraftSessionService sessionService = (profile, requireSecure) -> profile;

    public MinecraftServer(File dataDirectory) {
        this.dataDirectory = dataDirectory;
    }

    /** Host side: the folder the game runs in. */
    public File getDataDirectory() {
        return dataDirectory;
    }

    /** Host side: adds a world for a dimension. */
    public void addWorld(DimensionType dimension, ServerWorld world) {
        worlds.put(dimension, world);
    }

    /** getWorld */
    public ServerWorld func_71218_a(DimensionType dimension) {
        return worlds.get(dimension);
    }

    public Iterable<ServerWorld> getWorlds() {
        return worlds.values();
    }

    /** getPlayerProfileCache */
    public net.minecraft.server.management.PlayerProfileCache func_152358_ax() {
        return profileCache;
    }

    /** getMinecraftSessionService */
    public com.mojang.authlib.minecraft.MinecraftSessionService func_147130_as() {
        return sessionService;
    }

    public Commands getCommandManager() {
        return commandManager;
    }

    /** Host side: the players logged in (what the player list holds). */
    public List<ServerPlayerEntity> getPlayers() {
        return players;
    }
}
