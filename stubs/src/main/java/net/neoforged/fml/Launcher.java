// Stand-in for FML's mod loading and the game's host loop: loads the mod as FML does, then ticks and draws for it.
package net.neoforged.fml;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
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

    // Finds the @Mod and @EventBusSubscriber classes by their bytes, as FML's scan does, so that
    // no class is loaded that the mod would not load itself.
    public static void load(boolean client, String... mods) throws Exception {
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModList.loaded = new ModList(Set.of(mods));
        ClassLoader loader = Launcher.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> modClasses = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".")
                        .replaceAll("\\.class$", "");
                if (bytes.contains(descriptor(Mod.class))) modClasses.add(Class.forName(name, false, loader));
                if (bytes.contains(descriptor(EventBusSubscriber.class))) subscribers.add(Class.forName(name, false, loader));
            }
        }
        for (Class<?> modClass : modClasses) {
            modClass.getConstructor(IEventBus.class).newInstance(modBus);
        }
        for (Class<?> subscriber : subscribers) {
            if (List.of(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(dist)) {
                for (Method method : subscriber.getDeclaredMethods()) {
                    subscribe(method, modBus);
                }
            }
        }
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        if (client) {
            renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
            guiLayers = modBus.post(new RegisterGuiLayersEvent());
        }
    }

    private static String descriptor(Class<?> annotation) {
        return "L" + annotation.getName().replace('.', '/') + ";";
    }

    // Each method goes to the mod bus when its event is a mod bus event, else to the game bus.
    @SuppressWarnings("unchecked")
    private static void subscribe(Method method, IEventBus modBus) {
        SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
        if (subscribe == null) return;
        Class<Event> type = (Class<Event>) method.getParameterTypes()[0];
        IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
        bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), type, event -> {
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public static void tick(Entity entity) {
        entity.tickCount++;
        entity.tick();
    }

    public static void clientTick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    // Pressing attack fires the interaction event; the game attacks and swings unless it is cancelled.
    public static InputEvent.InteractionKeyMappingTriggered pressAttack() {
        Minecraft.getInstance().options.keyAttack.setDown(true);
        return NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(Minecraft.getInstance().options.keyAttack));
    }

    public static GuiGraphics renderGui(int width, int height) {
        GuiGraphics graphics = new GuiGraphics(width, height, new ArrayList<>());
        guiLayers.layers.values().forEach(layer -> layer.accept(graphics, DeltaTracker.ZERO));
        return graphics;
    }

    public static String name(ResourceLocation itemId) {
        return Component.translatable("item." + itemId.namespace() + "." + itemId.path()).getString();
    }

    // Loads the mod on a client, with Create too when "create" is given, and prints what loaded.
    public static void main(String[] args) throws Exception {
        load(true, Stream.concat(Stream.of("steampunk"), Stream.of(args)).toArray(String[]::new));
        for (Map.Entry<ResourceLocation, Object> entry : BuiltInRegistries.get(Registries.ITEM).entrySet()) {
            System.out.println(entry.getKey() + " - " + name(entry.getKey()));
            List<Component> tooltip = new ArrayList<>();
            Item item = (Item) entry.getValue();
            item.appendHoverText(new ItemStack(item), null, tooltip, null);
            tooltip.forEach(line -> System.out.println("    " + line.getString()));
        }
        for (Object value : BuiltInRegistries.get(Registries.CREATIVE_MODE_TAB).values()) {
            CreativeModeTab tab = (CreativeModeTab) value;
            System.out.println("Tab " + tab.getDisplayName().getString() + ", after " + tab.getTabsBefore() + ":");
            tab.getDisplayItems().forEach(item ->
                    System.out.println("    " + name(BuiltInRegistries.getKey(Registries.ITEM, item))));
        }
    }
}
