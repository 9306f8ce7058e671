package lector.steampunk;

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
}
