package lector.steampunk;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

/**
 * Making this subscriber client-only keeps renderer classes from loading on a dedicated server.
 */
@EventBusSubscriber(modid = Steampunk.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class SteampunkClientEvents {

    private SteampunkClientEvents() {
    }

    /**
     * NoopRenderer draws nothing, but it still gives the entity type the renderer the client
     * expects.
     */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The shot is shown only through its particles
        event.registerEntityRenderer(ModEntities.STEAM_SHOT.get(), NoopRenderer::new);
    }

    // SteamCannonClient listens on the game bus, so its charge bar layer is registered from here.
    @SubscribeEvent
    public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        SteamCannonClient.registerGuiLayers(event);
    }
}
