// Stand-in for Minecraft/Forge's net.minecraft.world.server.ServerWorld, not the real class: only the members RSMC uses.
package net.minecraft.world.server;

import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.storage.SaveHandler;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.storage.WorldInfo;

public class ServerWorld extends net.minecraft.world.World {
    private final MinecraftServer server;
    private final ServerChunkProvider chunkProvider = new ServerChunkProvider(this);
    private TemplateManager templateManager;

    public ServerWorld(MinecraftServer server, WorldInfo worldInfo, DimensionType type) {
        super(worldInfo, type, false);
        this.server = server;
    }

    @Override public MinecraftServer getServer() { return server; }

    public ServerChunkProvider getChunkProvider() { return chunkProvider; }
    public ServerChunkProvider func_72863_F() { return getChunkProvider(); }

    /** The world's folder: the save's name under the server's folder. */
    public SaveHandler getSaveHandler() { return new SaveHandler(new java.io.File(server.getDataDirectory(), worldInfo.getWorldName())); }
    /**
     * Each call builds a new SaveHandler from the server's data directory in this stub, unlike
     * Minecraft, where the world keeps the one it was made with.
     */
    public SaveHandler func_217485_w() { return getSaveHandler(); }

    public TemplateManager getStructureTemplateManager() {
        if (templateManager == null) templateManager = new TemplateManager();
        return templateManager;
    }
    public TemplateManager func_184163_y() { return getStructureTemplateManager(); }

    @Override public Entity getEntityByUuid(UUID id) { return super.getEntityByUuid(id); }
    public Entity func_217461_a(UUID id) { return getEntityByUuid(id); }
}
