// Stand-in for Minecraft/Forge's net.minecraft.item.BlockItem, not the real class: only the members RSMC uses.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.ActionResultType;

public class BlockItem extends Item {
    /** Which item places each block. */
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BLOCK_TO_ITEM.put(block, this);
    }

    public Block getBlock() { return block; }
    public Block func_179223_d() { return getBlock(); }

    @Override public String getTranslationKey() { return block.getTranslationKey(); }

    /** Places the block against the clicked face. */
    @Override public ActionResultType onItemUse(ItemUseContext context) {
        BlockItemUseContext ctx = new BlockItemUseContext(context);
        BlockState state = block.func_196258_a(ctx);
        // Unlike Minecraft, placement skips the entity-collision check, plays no sound and applies
        // no block-entity data from the stack.
        if (state == null || !state.func_196955_c(ctx.func_195991_k(), ctx.func_195995_a())) return ActionResultType.FAIL;
        ctx.func_195991_k().func_180501_a(ctx.func_195995_a(), state, 11);
        block.func_180633_a(ctx.func_195991_k(), ctx.func_195995_a(), state, ctx.func_195999_j(), ctx.func_195996_i());
        if (ctx.func_195999_j() == null || !ctx.func_195999_j().field_71075_bZ.field_75098_d) ctx.func_195996_i().func_190918_g(1);
        return ActionResultType.SUCCESS;
    }
}
