// Stand-in for Minecraft/Forge's net.minecraft.world.gen.placement.ChanceConfig, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.placement;

public class ChanceConfig {
    public final int chance;

    public ChanceConfig(int chance) { this.chance = chance; }
}
