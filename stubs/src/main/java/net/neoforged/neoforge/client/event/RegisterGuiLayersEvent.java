// Stand-in for NeoForge's RegisterGuiLayersEvent.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
    public final List<BiConsumer<GuiGraphics, DeltaTracker>> layers = new ArrayList<>();

    /**
     * The id is ignored here, while NeoForge keys layers by it and rejects a duplicate id.
     */
    public void registerAboveAll(ResourceLocation id, BiConsumer<GuiGraphics, DeltaTracker> layer) { layers.add(layer); }
}
