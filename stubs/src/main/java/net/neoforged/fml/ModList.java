// Stand-in for FML's ModList.
package net.neoforged.fml;

import java.util.Set;

public record ModList(Set<String> ids) {
    static ModList loaded;

    public static ModList get() {
        return loaded;
    }

    public boolean isLoaded(String id) {
        return ids.contains(id);
    }
}
