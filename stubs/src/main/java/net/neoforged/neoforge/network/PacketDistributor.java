// Stand-in for NeoForge's PacketDistributor: the server's handler gets the client's player.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        // Calls the handler at once, with no encoding or network send, unlike NeoForge.
        PayloadRegistrar.SERVER_HANDLERS.get(payload.type())
                .accept(payload, new PayloadRegistrar.Context(Minecraft.getInstance().player.serverPlayer));
    }
}
