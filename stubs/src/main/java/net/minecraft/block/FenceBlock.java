// Stand-in for Minecraft/Forge's net.minecraft.block.FenceBlock, not the real class: only the members RSMC uses.
package net.minecraft.block;

/**
 * Unlike vanilla, this stub has no connection or waterlogged properties.
 */
public class FenceBlock extends Block {
    public FenceBlock(Properties properties) { super(properties); }
}
