// Stand-in for Minecraft/Forge's net.minecraft.inventory.EquipmentSlotType, not the real class: only the members RSMC uses.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(Group.HAND, 0, 0, "mainhand"),
    OFFHAND(Group.HAND, 1, 5, "offhand"),
    FEET(Group.ARMOR, 0, 1, "feet"),
    LEGS(Group.ARMOR, 1, 2, "legs"),
    CHEST(Group.ARMOR, 2, 3, "chest"),
    HEAD(Group.ARMOR, 3, 4, "head");

    private final Group slotType;
    private final int index;
    private final int slotIndex;
    private final String name;

    EquipmentSlotType(Group slotType, int index, int slotIndex, String name) {
        this.slotType = slotType;
        this.index = index;
        this.slotIndex = slotIndex;
        this.name = name;
    }

    public Group getSlotType() { return slotType; }
    public Group func_188453_a() { return getSlotType(); }
    /** Index within its group: hands 0-1, armour 0 (feet) to 3 (head). */
    public int getIndex() { return index; }
    public int func_188454_b() { return getIndex(); }
    public int getSlotIndex() { return slotIndex; }
    public int func_188452_c() { return getSlotIndex(); }
    public String getName() { return name; }
    public String func_188450_d() { return getName(); }

    public static EquipmentSlotType fromString(String name) {
        for (EquipmentSlotType t : values()) if (t.name.equals(name)) return t;
        throw new IllegalArgumentException("Invalid slot '" + name + "'");
    }

    public enum Group { HAND, ARMOR }
}
