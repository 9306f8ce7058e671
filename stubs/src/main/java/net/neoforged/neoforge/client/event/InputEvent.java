// Stand-in for NeoForge's InputEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class InputEvent extends Event {
    public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
        private final Minecraft.KeyMapping keyMapping;
        private boolean swingHand = true;

        /**
         * Carries no mouse button or hand, unlike NeoForge's event.
         */
        public InteractionKeyMappingTriggered(Minecraft.KeyMapping keyMapping) { this.keyMapping = keyMapping; }

        public boolean isAttack() { return keyMapping == Minecraft.getInstance().options.keyAttack; }
        public void setSwingHand(boolean swingHand) { this.swingHand = swingHand; }
        public boolean shouldSwingHand() { return swingHand; }
    }
}
