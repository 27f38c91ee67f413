// Stand-in for Forge's net.minecraftforge.common.ForgeHooks, not the real class: only the members RSMC uses.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.world.BlockEvent;

/** The places where the game asks the Forge bus before acting. */
public class ForgeHooks {
    /** Fires BlockEvent.BreakEvent before a player breaks a block; returns the xp to drop, or -1 if cancelled. */
    public static int onBlockBreakEvent(World world, GameType gameType, ServerPlayerEntity player, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(world, pos, state, player);
        // Only spectators are cancelled up front; Forge also blocks adventure-mode breaks and
        // breaks with a disallowed held item.
        if (gameType == GameType.SPECTATOR) event.setCanceled(true);
        MinecraftForge.EVENT_BUS.post(event);
        return event.isCanceled() ? -1 : event.getExpToDrop();
    }

    /**
     * Uses an item on a block; each block it placed fires BlockEvent.EntityPlaceEvent, and if one is
     * cancelled the blocks and the stack are put back as they were.
     */
    public static ActionResultType onPlaceItemIntoWorld(ItemUseContext context) {
        World world = context.func_195991_k();
        PlayerEntity player = context.func_195999_j();
        ItemStack stack = context.func_195996_i();
        BlockPos clicked = context.func_195995_a();
        // Only these two positions are checked; Forge captures every block the item changes.
        Map<BlockPos, BlockState> before = new LinkedHashMap<>();
        before.put(clicked, world.func_180495_p(clicked));
        BlockPos next = clicked.offset(context.func_196000_l());
        before.put(next, world.func_180495_p(next));
        ItemStack copy = stack.func_77946_l();

        ActionResultType result = stack.func_77973_b().func_195939_a(context);
        if (result != ActionResultType.SUCCESS) return result;

        for (Map.Entry<BlockPos, BlockState> e : before.entrySet()) {
            BlockState placed = world.func_180495_p(e.getKey());
            if (placed == e.getValue()) continue;
            BlockSnapshot snapshot = new BlockSnapshot(world, e.getKey(), e.getValue());
            BlockState against = world.func_180495_p(e.getKey().equals(clicked) ? next : clicked);
            if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(snapshot, placed, against, player))) {
                for (Map.Entry<BlockPos, BlockState> undo : before.entrySet()) world.func_180501_a(undo.getKey(), undo.getValue(), 3);
                stack.func_190920_e(copy.func_190916_E());
                return ActionResultType.FAIL;
            }
        }
        return result;
    }
}
