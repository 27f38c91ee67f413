// Stand-in for Minecraft/Forge's net.minecraft.world.gen.placement.CountRangeConfig, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.placement;

public class CountRangeConfig {
    public final int count;
    public final int bottomOffset;
    public final int topOffset;
    public final int maximum;

    public CountRangeConfig(int count, int bottomOffset, int topOffset, int maximum) {
        this.count = count;
        this.bottomOffset = bottomOffset;
        this.topOffset = topOffset;
        this.maximum = maximum;
    }
}
