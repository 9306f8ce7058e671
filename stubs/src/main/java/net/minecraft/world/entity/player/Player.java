// Stand-in for Minecraft's Player; its tick posts PlayerTickEvent.Post.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
    protected Inventory inventory = new Inventory();
    protected Abilities abilities = new Abilities();
    protected Cooldowns cooldowns = new Cooldowns();

    public Player(Level level) { super(null, level); }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override protected void addAdditionalSaveData(CompoundTag tag) {}
    @Override protected void readAdditionalSaveData(CompoundTag tag) {}

    @Override
    public void tick() {
        // Only cooldowns count down here; Minecraft's player tick does much more.
        cooldowns.remaining.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.remaining.values().removeIf(ticks -> ticks <= 0);
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        // setItemSlot is not overridden, so setting MAINHAND lands in the equipment map and is not
        // seen here, unlike Minecraft's Player, which writes to its inventory.
        return slot == EquipmentSlot.MAINHAND ? inventory.items.get(inventory.selected) : super.getItemBySlot(slot);
    }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public Cooldowns getCooldowns() { return cooldowns; }
    public void awardStat(Object stat) {}

    public static class Inventory {
        public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
        public int selected;
    }

    public static class Abilities {
        public boolean instabuild;
    }

    public static class Cooldowns {
        private final Map<Item, Integer> remaining = new HashMap<>();

        public boolean isOnCooldown(Item item) { return remaining.containsKey(item); }
        public void addCooldown(Item item, int ticks) { remaining.put(item, ticks); }
    }
}
