// Stand-in for Minecraft/Forge's net.minecraft.block.SoundType, not the real class: only the members RSMC uses.
package net.minecraft.block;

public class SoundType {
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType field_185848_a = WOOD;
    public static final SoundType GROUND = new SoundType("gravel");
    public static final SoundType field_185849_b = GROUND;
    public static final SoundType PLANT = new SoundType("grass");
    public static final SoundType field_185850_c = PLANT;
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType field_185851_d = STONE;
    public static final SoundType METAL = new SoundType("metal");
    public static final SoundType field_185852_e = METAL;
    public static final SoundType GLASS = new SoundType("glass");
    public static final SoundType field_185853_f = GLASS;

    private final String name;

    /**
     * Holds only a name, unlike Minecraft's SoundType, which carries volume, pitch and sound
     * events.
     */
    public SoundType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
