package lector.steampunk.compat;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.ModList;

import org.slf4j.Logger;

/**
 * Опциональная совместимость с модом Create.
 *
 * Если Create установлен — регистрирует предикат, по которому шлемы
 * из #steampunk:goggles считаются «очками инженера».
 *
 * Если Create нет — ничего не делает. Код, обращающийся к классам Create,
 * живёт в отдельном классе, который вызывается только при наличии мода,
 * поэтому его отсутствие не ломает запуск.
 */
public final class CreateCompat {

    /**
     * Mod id looked up in ModList; it must match Create's own id, or setup never registers
     * anything.
     */
    public static final String CREATE_ID = "create";
    private static final Logger LOGGER = LogUtils.getLogger();

    private CreateCompat() {}

    public static boolean isLoaded() {
        return ModList.get().isLoaded(CREATE_ID);
    }

    /** Регистрирует совместимость, если Create загружен. */
    public static void setup() {
        // Returning before touching CreateGoggles keeps Create's classes from loading when the mod
        // is absent.
        if (!isLoaded()) return;
        CreateGoggles.register();
        LOGGER.info("Create найден: шлемы из #steampunk:goggles работают как очки инженера");
    }
}
