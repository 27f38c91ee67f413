// Stand-in for Minecraft/Forge's net.minecraftforge.fml.network.PacketDistributor, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * Picks the players a server message goes to. The stand-in's connected players are those the host
 * {@link #connect}s when they log in.
 */
public class PacketDistributor<T> {
    private static final List<ServerPlayerEntity> CONNECTED = new ArrayList<>();

    /** Every connected player. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> new ArrayList<>(CONNECTED));
    /** One player. */
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(Collections::singletonList);
    /** The connected players that see the entity (in the stand-in: every connected player but the entity itself). */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(entity -> {
        List<ServerPlayerEntity> players = new ArrayList<>(CONNECTED);
        players.remove(entity);
        return players;
    });

    private final Function<T, List<ServerPlayerEntity>> players;

    private PacketDistributor(Function<T, List<ServerPlayerEntity>> players) {
        this.players = players;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> players.apply(input.get()));
    }

    public PacketTarget noArg() {
        return new PacketTarget(() -> players.apply(null));
    }

    /** A player's client connects (login). */
    public static void connect(ServerPlayerEntity player) {
        if (!CONNECTED.contains(player)) CONNECTED.add(player);
    }

    /** A player's client disconnects (logout). */
    public static void disconnect(ServerPlayerEntity player) {
        CONNECTED.remove(player);
    }

    public static List<ServerPlayerEntity> connectedPlayers() {
        return Collections.unmodifiableList(CONNECTED);
    }

    public static class PacketTarget {
        private final Supplier<List<ServerPlayerEntity>> players;

        PacketTarget(Supplier<List<ServerPlayerEntity>> players) {
            this.players = players;
        }

        /** The players the message goes to. */
        public List<ServerPlayerEntity> getPlayers() {
            return players.get();
        }
    }
}
