// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    /**
     * Created eagerly, so getInstance never gives null, unlike the real client before it starts.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public Object screen;
    public final Options options = new Options();

    public static Minecraft getInstance() { return INSTANCE; }

    public static class Options {
        public final KeyMapping keyAttack = new KeyMapping();
        public boolean hideGui;
    }

    public static class KeyMapping {
        private boolean down;

        public boolean isDown() { return down; }
        public void setDown(boolean down) { this.down = down; }
    }
}
