// Stand-in for Minecraft/Forge's net.minecraft.world.gen.placement.Placement, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.placement;

public class Placement<DC> {
    /** count_heightmap */
    public static final Placement<FrequencyConfig> field_215016_b = new Placement<>();
    /** chance_heightmap */
    public static final Placement<ChanceConfig> field_215026_l = new Placement<>();
    /** count_range */
    public static final Placement<CountRangeConfig> field_215028_n = new Placement<>();
}
