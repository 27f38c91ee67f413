// Stand-in for Minecraft/Forge's net.minecraftforge.fml.network.NetworkRegistry, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.network;

import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        // Versions are ignored. Forge checks them on connection.
        return new SimpleChannel(name);
    }
}
