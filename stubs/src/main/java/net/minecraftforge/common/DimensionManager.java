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

    /** The dimension types by name. */
    public static SimpleRegistry<DimensionType> getRegistry() {
        return REGISTRY;
    }

    /** The server's world of a dimension. */
    public static ServerWorld getWorld(MinecraftServer server, DimensionType dimension, boolean resetUnloadDelay, boolean forceLoad) {
        return server.func_71218_a(dimension);
    }
}
