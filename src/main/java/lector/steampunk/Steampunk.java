/*
 * Mod entry point. The constructor attaches the armor material, item, creative tab and entity
 * registers to the mod event bus, runs CreateCompat.setup and logs a start-up line.
 */
package lector.steampunk;

import com.mojang.logging.LogUtils;

import lector.steampunk.compat.CreateCompat;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(Steampunk.MODID)
public class Steampunk {
    public static final String MODID = "steampunk";
    private static final Logger LOGGER = LogUtils.getLogger();

    public Steampunk(IEventBus modEventBus) {
        ModArmorMaterials.ARMOR_MATERIALS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.TABS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        CreateCompat.setup();
        LOGGER.info("Steampunk Armory загружается");
    }
}
