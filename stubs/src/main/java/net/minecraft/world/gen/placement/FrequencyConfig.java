// Stand-in for Minecraft/Forge's net.minecraft.world.gen.placement.FrequencyConfig, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.placement;

public class FrequencyConfig {
    public final int count;

    public FrequencyConfig(int count) { this.count = count; }
}
