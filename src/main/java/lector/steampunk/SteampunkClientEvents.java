package lector.steampunk;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Making this subscriber client-only keeps renderer classes from loading on a dedicated server.
 */
@EventBusSubscriber(modid = Steampunk.MODID, value = Dist.CLIENT)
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
}
