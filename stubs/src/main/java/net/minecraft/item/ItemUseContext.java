// Stand-in for Minecraft/Forge's net.minecraft.item.ItemUseContext, not the real class: only the members RSMC uses.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ItemUseContext {
    protected final PlayerEntity player;
    protected final Hand hand;
    protected final BlockRayTraceResult rayTraceResult;
    protected final World world;
    protected final ItemStack item;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        this(player.field_70170_p, player, hand, player.func_184586_b(hand), hit);
    }

    protected ItemUseContext(World world, PlayerEntity player, Hand hand, ItemStack item, BlockRayTraceResult hit) {
        this.player = player;
        this.hand = hand;
        this.rayTraceResult = hit;
        this.world = world;
        this.item = item;
    }

    public BlockPos getPos() { return rayTraceResult.getPos(); }
    public BlockPos func_195995_a() { return getPos(); }
    public Direction getFace() { return rayTraceResult.getFace(); }
    public Direction func_196000_l() { return getFace(); }
    public Vec3d getHitVec() { return rayTraceResult.getHitVec(); }
    public ItemStack getItem() { return item; }
    public ItemStack func_195996_i() { return getItem(); }
    public PlayerEntity getPlayer() { return player; }
    public PlayerEntity func_195999_j() { return getPlayer(); }
    public Hand getHand() { return hand; }
    public World getWorld() { return world; }
    public World func_195991_k() { return getWorld(); }
    public Direction getPlacementHorizontalFacing() {
        return player == null ? Direction.NORTH : player.getHorizontalFacing();
    }
    public Direction func_195992_f() { return getPlacementHorizontalFacing(); }
    public boolean isPlacerSneaking() { return player != null && player.func_70093_af(); }
}
