// Stand-in for Minecraft/Forge's net.minecraft.item.BlockItemUseContext, not the real class: only the members RSMC uses.
package net.minecraft.item;

import net.minecraft.util.math.BlockPos;

public class BlockItemUseContext extends ItemUseContext {
    private final BlockPos placePos;

    public BlockItemUseContext(ItemUseContext context) {
        super(context.world, context.player, context.hand, context.item, context.rayTraceResult);
        BlockPos hitPos = context.getPos();
        this.placePos = context.world.func_180495_p(hitPos).func_185904_a().isReplaceable() ? hitPos : hitPos.offset(context.getFace());
    }

    @Override public BlockPos getPos() { return placePos; }
}
