// Stand-in for Minecraft/Forge's net.minecraft.util.Direction, not the real class: only the members RSMC uses.
package net.minecraft.util;

public enum Direction {
    DOWN(0, 1, -1, "down", Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", Axis.X, 1, 0, 0);

    private static final Direction[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final int index;
    private final int opposite;
    private final int horizontalIndex;
    private final String name;
    private final Axis axis;
    private final int x, y, z;

    Direction(int index, int opposite, int horizontalIndex, String name, Axis axis, int x, int y, int z) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.name = name;
        this.axis = axis;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getIndex() { return index; }
    public int getHorizontalIndex() { return horizontalIndex; }
    public Axis getAxis() { return axis; }
    public Direction getOpposite() { return values()[opposite]; }
    public Direction func_176734_d() { return getOpposite(); }
    public int getXOffset() { return x; }
    public int getYOffset() { return y; }
    public int getZOffset() { return z; }
    public String getName() { return name; }

    public static Direction byIndex(int index) { return values()[Math.abs(index % 6)]; }
    public static Direction byHorizontalIndex(int index) { return HORIZONTALS[Math.abs(index % 4)]; }

    @Override public String toString() { return name; }

    public enum Axis {
        X, Y, Z;
        public boolean isHorizontal() { return this != Y; }
        public boolean isVertical() { return this == Y; }
    }
}
