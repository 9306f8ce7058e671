package lector.steampunk;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.neoforged.fml.Launcher;

/** Loads the mod once for all tests, as the launcher does on a client with Create installed. */
abstract class LoadedMod {
    static {
        try {
            Launcher.load(true, "steampunk", "create");
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        item.appendHoverText(item.getDefaultInstance(), null, lines, null);
        return lines.stream().map(Component::getString).toList();
    }
}
