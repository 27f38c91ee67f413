// Stand-in for Minecraft/Forge's net.minecraft.world.gen.feature.OreFeatureConfig, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.feature;

import net.minecraft.block.BlockState;

public class OreFeatureConfig implements IFeatureConfig {
    public enum FillerBlockType {
        NATURAL_STONE, NETHERRACK;

        /** Whether an ore may replace the block: natural stone is plain stone here (no granite, diorite, andesite or netherrack stands in). */
        public boolean accepts(BlockState state) { return this == NATURAL_STONE && state.func_177230_c() == net.minecraft.block.Blocks.STONE; }
    }

    public final FillerBlockType target;
    public final BlockState state;
    public final int size;

    public OreFeatureConfig(FillerBlockType target, BlockState state, int size) {
        this.target = target;
        this.state = state;
        this.size = size;
    }
}
