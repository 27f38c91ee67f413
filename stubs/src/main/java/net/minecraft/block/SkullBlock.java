// Stand-in for Minecraft's net.minecraft.block.SkullBlock, not the real class: only the members RSMC uses.
package net.minecraft.block;

/**
 * Takes no skull type, unlike vanilla.
 */
public class SkullBlock extends AbstractSkullBlock {
    public SkullBlock(Properties properties) { super(properties); }

    /** The kind of head (skeleton, player, ...). */
    public interface ISkullType {
    }
}
