// Stand-in for NeoForge's RegisterEvent: entries registered here go into BuiltInRegistries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    public <T> T register(ResourceLocation registry, ResourceLocation id, T value) {
        BuiltInRegistries.get(registry).put(id, value);
        return value;
    }
}
