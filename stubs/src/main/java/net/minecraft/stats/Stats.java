// Stand-in for Minecraft/Forge's net.minecraft.stats.Stats, not the real class: only the members RSMC uses.
package net.minecraft.stats;

import net.minecraft.block.Block;

public class Stats {
    public static final StatType<Block> BLOCK_MINED = new StatType<>("mined");
    public static final StatType<Block> field_188065_ae = BLOCK_MINED;
}
