/*
 * Declares a single client-to-server packet, FireCharged, and registers its handler when the mod
 * bus collects payload handlers. The handler moves onto the main server thread and passes the
 * sending player to SteamCannonItem.fireCharged, which makes every ammo and cooldown decision.
 */
package lector.steampunk;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Client -> server requests. The client only signals intent;
 * the fire itself always resolves on the server side.
 */
@EventBusSubscriber(modid = "steampunk", bus = EventBusSubscriber.Bus.MOD)
public final class ModNetwork {
    private ModNetwork() {}

    /** Requests a charged cannon shot. */
    public record FireCharged() implements CustomPacketPayload {
        public static final Type<FireCharged> TYPE =
                new Type<>(ResourceLocation.fromNamespaceAndPath("steampunk", "fire_charged"));
        /**
         * The packet has no fields: the unit codec writes nothing and decodes every packet to the
         * same empty record.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, FireCharged> CODEC =
                StreamCodec.unit(new FireCharged());

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(FireCharged.TYPE, FireCharged.CODEC,
                (payload, context) -> context.enqueueWork(() ->
                        SteamCannonItem.fireCharged(context.player())));
    }
}
