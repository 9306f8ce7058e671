// Stand-in for Minecraft's Component: text from the loaded mods' en_us.json, unstyled.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

import net.minecraft.ChatFormatting;
import net.neoforged.fml.ModList;

public class Component {
    private static Map<String, String> language;
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    /**
     * Ignores the formats, so text from getString carries no styling; the real call applies them
     * to the component's style.
     */
    public Component withStyle(ChatFormatting... formats) { return this; }

    @SuppressWarnings("unchecked")
    public String getString() {
        if (language == null) {
            language = new HashMap<>();
            for (String mod : ModList.get().ids()) {
                var in = Component.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json");
                if (in != null) language.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
            }
        }
        return String.format(language.getOrDefault(key, key), args);
    }
}
