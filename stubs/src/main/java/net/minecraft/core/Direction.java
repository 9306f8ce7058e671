// Stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
    DOWN(Axis.Y), UP(Axis.Y), NORTH(Axis.Z), SOUTH(Axis.Z), WEST(Axis.X), EAST(Axis.X);

    private final Axis axis;

    Direction(Axis axis) { this.axis = axis; }

    public Axis getAxis() { return axis; }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    // Yaw 0 faces south, 90 west, 180 north, 270 east.
    public static Direction fromYRot(double yRot) {
        return new Direction[] {SOUTH, WEST, NORTH, EAST}[Math.floorMod(Math.round(yRot / 90), 4)];
    }

    public enum Axis { X, Y, Z }
}
