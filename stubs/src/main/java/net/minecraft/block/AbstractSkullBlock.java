// Stand-in for Minecraft/Forge's net.minecraft.block.AbstractSkullBlock, not the real class: only the members RSMC uses.
package net.minecraft.block;

public class AbstractSkullBlock extends Block {
    public AbstractSkullBlock(Properties properties) { super(properties); }

    private net.minecraft.block.SkullBlock.ISkullType skullType;

    /** getSkullType */
    public net.minecraft.block.SkullBlock.ISkullType func_196292_N_() { return skullType; }
}
