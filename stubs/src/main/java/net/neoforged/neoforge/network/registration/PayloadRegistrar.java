// Stand-in for NeoForge's PayloadRegistrar and IPayloadContext.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, Context>> SERVER_HANDLERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, Context> handler) {
        // The codec is ignored, so nothing is encoded, and a repeated type replaces its handler
        // where NeoForge throws.
        SERVER_HANDLERS.put(type, (BiConsumer<CustomPacketPayload, Context>) handler);
        return this;
    }

    // The integrated server runs the work at once.
    public record Context(Player player) {
        public void enqueueWork(Runnable task) { task.run(); }
    }
}
