// Stand-in for Minecraft/Forge's net.minecraftforge.fml.network.simple.SimpleChannel, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * The stand-in's channel: a message is encoded to bytes and decoded again, then its handler runs on the
 * other side. A server message is handled by the client when the stand-in client's player
 * ({@code Minecraft.func_71410_x().field_71439_g}) is the target player; a client message is handled with
 * the connected server player of that client as sender. Every message is kept, as decoded, per receiver.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Registration<?>> registrations = new HashMap<>();
    private final Map<Integer, Registration<?>> byIndex = new HashMap<>();
    private final Map<ServerPlayerEntity, List<Object>> sentToClients = new IdentityHashMap<>();
    private final List<Object> sentToServer = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
                                      Function<PacketBuffer, MSG> decoder,
                                      BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        Registration<MSG> registration = new Registration<>(index, encoder, decoder, messageConsumer);
        registrations.put(messageType, registration);
        byIndex.put(index, registration);
    }

    /** Sends a server message to the target's players. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        for (ServerPlayerEntity player : target.getPlayers()) {
            if (player == null) continue;
            Object received = transmit(message);
            sentToClients.computeIfAbsent(player, p -> new ArrayList<>()).add(received);
            PlayerEntity client = Minecraft.func_71410_x().field_71439_g;
            if (client != null && Objects.equals(client.func_110124_au(), player.func_110124_au())) {
                handle(received, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
            }
        }
    }

    /** Sends a client message to the server, from the stand-in client's player. */
    public <MSG> void sendToServer(MSG message) {
        Object received = transmit(message);
        sentToServer.add(received);
        ServerPlayerEntity sender = null;
        PlayerEntity client = Minecraft.func_71410_x().field_71439_g;
        if (client != null) {
            for (ServerPlayerEntity player : PacketDistributor.connectedPlayers()) {
                if (Objects.equals(player.func_110124_au(), client.func_110124_au())) sender = player;
            }
        }
        handle(received, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    /** The messages sent to this player's client, as the client decoded them. */
    public List<Object> sentTo(ServerPlayerEntity player) {
        return Collections.unmodifiableList(sentToClients.getOrDefault(player, Collections.emptyList()));
    }

    /** The messages clients sent to the server, as the server decoded them. */
    public List<Object> sentToServer() {
        return Collections.unmodifiableList(sentToServer);
    }

    public void clearSent() {
        sentToClients.clear();
        sentToServer.clear();
    }

    @SuppressWarnings("unchecked")
    private <MSG> Object transmit(MSG message) {
        Registration<MSG> registration = (Registration<MSG>) registrations.get(message.getClass());
        if (registration == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        // The index is a varint here. Forge writes it as one byte.
        buffer.func_150787_b(registration.index);
        registration.encoder.accept(message, buffer);
        Registration<Object> receiver = (Registration<Object>) byIndex.get(buffer.func_150792_a());
        Object received = receiver.decoder.apply(buffer);
        if (buffer.unwrap().isReadable()) throw new IllegalStateException("Message " + message.getClass().getName() + " left unread bytes");
        return received;
    }

    @SuppressWarnings("unchecked")
    private void handle(Object received, NetworkEvent.Context context) {
        Registration<Object> registration = (Registration<Object>) registrations.get(received.getClass());
        // The handler runs at once, inside the sending call. Forge runs it later, on the receiving
        // side's network thread.
        registration.consumer.accept(received, () -> context);
    }

    private static class Registration<MSG> {
        final int index;
        final BiConsumer<MSG, PacketBuffer> encoder;
        final Function<PacketBuffer, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

        Registration(int index, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
                     BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
            this.index = index;
            this.encoder = encoder;
            this.decoder = decoder;
            this.consumer = consumer;
        }
    }
}
