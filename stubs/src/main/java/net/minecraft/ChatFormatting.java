// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting { GOLD, ITALIC, GRAY, DARK_GRAY }
