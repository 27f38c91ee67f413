// Stand-in for Minecraft/Forge's net.minecraftforge.common.DimensionManager, not the real class: only the members RSMC uses.
package net.minecraftforge.common;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.registry.SimpleRegistry;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;

public class DimensionManager {
    private static final SimpleRegistry<DimensionType> REGISTRY = new SimpleRegistry<>();

    static {
        for (DimensionType type : new DimensionType[]{DimensionType.OVERWORLD, DimensionType.THE_NETHER, DimensionType.THE_END}) {
            REGISTRY.func_218322_a(type.getRegistryName(), type);
        }
    }

    private static int nextId = 2;

    /** Registers a dimension type named {@code name} for a mod dimension; an existing one of that name is returned as is. */
    public static DimensionType registerDimension(net.minecraft.util.ResourceLocation name, ModDimension type, net.minecraft.network.PacketBuffer data, boolean hasSkyLight) {
        java.util.Optional<DimensionType> existing = REGISTRY.func_218349_b(name);
        if (existing.isPresent()) return existing.get();
        // data and hasSkyLight are dropped here; Forge keeps both in the new dimension type.
        DimensionType dimension = new DimensionType(nextId++, type);
        dimension.setRegistryName(name);
        REGISTRY.func_218322_a(name, dimension);
        return dimension;
    }

    /** The dimension types by name. */
    public static SimpleRegistry<DimensionType> getRegistry() {
        return REGISTRY;
    }

    /** The server's world of a dimension. */
    public static ServerWorld getWorld(MinecraftServer server, DimensionType dimension, boolean resetUnloadDelay, boolean forceLoad) {
        ServerWorld world = server.func_71218_a(dimension);
        if (world == null && forceLoad && dimension != DimensionType.OVERWORLD) {
            // A dimension's world is made when first needed, sharing the overworld's world info
            ServerWorld overworld = server.func_71218_a(DimensionType.OVERWORLD);
            if (overworld == null) return null;
            world = new ServerWorld(server, overworld.getWorldInfo(), dimension);
            server.addWorld(dimension, world);
        }
        return world;
    }
}
