// Stand-in for NeoForge's RegisterEvent: fills BuiltInRegistries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    /**
     * Writes into whichever registry is named, at once, while NeoForge's event serves one registry
     * per firing.
     */
    public Object register(ResourceLocation registry, ResourceLocation id, Object value) {
        BuiltInRegistries.get(registry).put(id, value);
        return value;
    }
}
