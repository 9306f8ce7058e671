// Stand-in for FML's loader and the game's host loop.
package net.neoforged.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
    public static EntityRenderersEvent.RegisterRenderers renderers;
    public static RegisterGuiLayersEvent guiLayers;

    // Like FML's scan, finds the annotated classes in the class files' bytes, loading no class the mod would not.
    public static void load(boolean client, String... mods) throws Exception {
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModList.loaded = new ModList(Set.of(mods));
        ClassLoader loader = Launcher.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()).resolve("../..").normalize();
        List<Class<?>> subscribers = new ArrayList<>();
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(f -> f.toString().endsWith(".class")).sorted().toList();
        }
        String mod = descriptor(Mod.class), subscriber = descriptor(EventBusSubscriber.class);
        for (Path file : classFiles) {
            String bytes = new String(Files.readAllBytes(file), "ISO-8859-1");
            String name = root.relativize(file).toString().replaceAll("\\.class$", "").replace('/', '.');
            // Needs a public constructor taking only IEventBus, where FML also accepts
            // ModContainer and Dist in any order; the @Mod id is not checked against the loaded
            // mods.
            if (bytes.contains(mod)) Class.forName(name, true, loader).getConstructor(IEventBus.class).newInstance(modBus);
            if (bytes.contains(subscriber)) subscribers.add(Class.forName(name, false, loader));
        }
        // Like NeoForge 21.1, each class goes whole to the bus it names, the game bus unless it says MOD.
        for (Class<?> subscriberClass : subscribers) {
            EventBusSubscriber annotation = subscriberClass.getAnnotation(EventBusSubscriber.class);
            if (annotation != null && List.of(annotation.value()).contains(client ? Dist.CLIENT : Dist.DEDICATED_SERVER))
                (annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriberClass);
        }
        // One RegisterEvent stands for all registries, where NeoForge posts one per registry, and
        // no setup events follow.
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        if (client) {
            renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
            guiLayers = modBus.post(new RegisterGuiLayersEvent());
        }
    }

    private static String descriptor(Class<?> annotation) { return "L" + annotation.getName().replace('.', '/') + ";"; }

    public static void tick(Entity entity) {
        entity.tickCount++;
        entity.tick();
    }

    /**
     * Only Post is sent; the game also sends ClientTickEvent.Pre before its tick.
     */
    public static void clientTick() { NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); }

    // The game attacks and swings after this event unless it is cancelled.
    public static InputEvent.InteractionKeyMappingTriggered pressAttack() {
        // Only posts the event; the attack and swing that follow in the game are not run here.
        Minecraft.getInstance().options.keyAttack.setDown(true);
        return NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(Minecraft.getInstance().options.keyAttack));
    }

    public static GuiGraphics renderGui(int width, int height) {
        GuiGraphics graphics = new GuiGraphics(width, height, new ArrayList<>());
        guiLayers.layers.forEach(layer -> layer.accept(graphics, DeltaTracker.ZERO));
        return graphics;
    }

    public static String name(Item item) {
        ResourceLocation id = BuiltInRegistries.getKey(Registries.ITEM, item);
        return Component.translatable("item." + id.namespace() + "." + id.path()).getString();
    }

    public static List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        item.appendHoverText(item.getDefaultInstance(), null, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    // Loads the mod on a client, with Create too when "create" is given, and prints what loaded.
    public static void main(String[] args) throws Exception {
        load(true, Stream.concat(Stream.of("steampunk"), Stream.of(args)).toArray(String[]::new));
        BuiltInRegistries.get(Registries.ITEM).forEach((id, item) -> {
            System.out.println(id + " - " + name((Item) item));
            tooltip((Item) item).forEach(line -> System.out.println("    " + line));
        });
        CreativeModeTab tab = (CreativeModeTab) BuiltInRegistries.get(Registries.CREATIVE_MODE_TAB).values().iterator().next();
        System.out.println("Tab " + tab.getDisplayName().getString() + ", after " + tab.getTabsBefore() + ":");
        tab.getDisplayItems().forEach(item -> System.out.println("    " + name(item)));
    }
}
