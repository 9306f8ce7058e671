// Stand-in for Minecraft's BuiltInRegistries: entries by id, in registration order.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class BuiltInRegistries {
    private static final Map<ResourceLocation, Map<ResourceLocation, Object>> REGISTRIES = new HashMap<>();

    public static Map<ResourceLocation, Object> get(ResourceLocation registry) {
        // Any id yields a registry, created empty on first request; real built-in registries are
        // fixed at startup.
        return REGISTRIES.computeIfAbsent(registry, key -> new LinkedHashMap<>());
    }

    public static ResourceLocation getKey(ResourceLocation registry, Object value) {
        return get(registry).entrySet().stream().filter(e -> e.getValue() == value).findFirst().orElseThrow().getKey();
    }
}
