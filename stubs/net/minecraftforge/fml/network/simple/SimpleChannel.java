// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.fml.network.simple;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/** The client and the server are one process here: a message crosses as the bytes its encoder writes. */
public class SimpleChannel {
    private final String version;
    private final Predicate<String> clientAccepts;
    private final Predicate<String> serverAccepts;
    public final Map<Integer, Class<?>> messageTypes = new ConcurrentHashMap<>();
    private final Map<Class<?>, Message<?>> messages = new ConcurrentHashMap<>();

    public SimpleChannel(String version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.version = version;
        this.clientAccepts = clientAccepts;
        this.serverAccepts = serverAccepts;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        messageTypes.put(index, type);
        messages.put(type, new Message<>(encoder, decoder, consumer));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        // Forge compares protocol versions once, at the connection handshake, not on each send as
        // here.
        if (!clientAccepts.test(version) || !serverAccepts.test(version)) {
            throw new IllegalStateException("Protocol version " + version + " refused");
        }
        Minecraft minecraft = Minecraft.func_71410_x();
        ServerPlayerEntity sender = minecraft.integratedServer.players.stream()
                .filter(player -> player.func_110124_au().equals(minecraft.field_71439_g.func_110124_au())).findFirst().orElse(null);
        Message<M> handler = (Message<M>) messages.get(message.getClass());
        PacketBuffer wire = new PacketBuffer();
        // Unlike Forge, no index byte precedes the encoded message here.
        handler.encoder.accept(message, wire);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs at once on the sending thread; Forge runs it later on the server's
        // network thread.
        handler.consumer.accept(handler.decoder.apply(wire), () -> context);
    }

    private static class Message<M> {
        final BiConsumer<M, PacketBuffer> encoder;
        final Function<PacketBuffer, M> decoder;
        final BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        Message(BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.encoder = encoder;
            this.decoder = decoder;
            this.consumer = consumer;
        }
    }
}
