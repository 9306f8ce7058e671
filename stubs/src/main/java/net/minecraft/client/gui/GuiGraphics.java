// Stand-in for Minecraft's GuiGraphics: records fills as {x1, y1, x2, y2, color}.
package net.minecraft.client.gui;

import java.util.List;

public record GuiGraphics(int guiWidth, int guiHeight, List<int[]> fills) {
    public void fill(int x1, int y1, int x2, int y2, int color) { fills.add(new int[] {x1, y1, x2, y2, color}); }
}
