// Stand-in for Minecraft's Component: translatable text resolved through the loaded mods' en_us.json.
package net.minecraft.network.chat;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public Component withStyle(ChatFormatting... formats) {
        return this;
    }

    public String getString() {
        if (language == null) {
            language = new HashMap<>();
            for (String mod : ModList.get().ids()) {
                InputStream in = Component.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json");
                if (in != null) {
                    language.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                            new TypeToken<Map<String, String>>() {}.getType()));
                }
            }
        }
        String text = language.getOrDefault(key, key);
        return args.length == 0 ? text : String.format(text, args);
    }
}
