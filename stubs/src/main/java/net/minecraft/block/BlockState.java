// Stand-in for Minecraft/Forge's net.minecraft.block.BlockState, not the real class: only the members RSMC uses.
package net.minecraft.block;

import java.util.Map;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.fluid.IFluidState;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateHolder;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

/**
 * Holds a block and its property values, and answers each query by forwarding to the block with
 * itself as the state.
 */
public class BlockState extends StateHolder<BlockState> {
    private final Block block;

    public BlockState(Block block, Map<IProperty<?>, Comparable<?>> values) {
        super(values);
        this.block = block;
    }

    public Block getBlock() { return block; }
    public Block func_177230_c() { return getBlock(); }
    public Material getMaterial() { return block.getMaterial(this); }
    public Material func_185904_a() { return getMaterial(); }
    public boolean isAir() { return block.isAir(this); }
    public boolean func_196958_f() { return isAir(); }
    public boolean isAir(IBlockReader world, BlockPos pos) { return block.isAir(this, world, pos); }
    public boolean isSolid() { return getMaterial().isSolid(); }
    public boolean func_200132_m() { return isSolid(); }
    public IFluidState getFluidState() { return block.func_204507_t(this); }
    public IFluidState func_204520_s() { return getFluidState(); }
    public boolean ticksRandomly() { return block.func_149653_t(this); }
    public int getLightValue() { return block.getLightValue(this); }
    public boolean isValidPosition(IWorldReader world, BlockPos pos) { return block.func_196260_a(this, world, pos); }
    public boolean func_196955_c(IWorldReader world, BlockPos pos) { return isValidPosition(world, pos); }

    public float getBlockHardness(IBlockReader world, BlockPos pos) { return block.func_176195_g(this, world, pos); }
    public float func_185887_b(IBlockReader world, BlockPos pos) { return getBlockHardness(world, pos); }
    public float getPlayerRelativeBlockHardness(net.minecraft.entity.player.PlayerEntity player, IBlockReader world, BlockPos pos) { return block.func_180647_a(this, player, world, pos); }
    public float func_185903_a(net.minecraft.entity.player.PlayerEntity player, IBlockReader world, BlockPos pos) { return getPlayerRelativeBlockHardness(player, world, pos); }

    public boolean canSustainPlant(IBlockReader world, BlockPos pos, net.minecraft.util.Direction facing, net.minecraftforge.common.IPlantable plantable) {
        return block.canSustainPlant(this, world, pos, facing, plantable);
    }

    /**
     * Passes a null selection context where Minecraft passes ISelectionContext.dummy(), so a block
     * that overrides getShape must accept null here. getCollisionShape below does the same.
     */
    public VoxelShape getShape(IBlockReader world, BlockPos pos) { return block.func_220053_a(this, world, pos, null); }
    public VoxelShape func_196954_c(IBlockReader world, BlockPos pos) { return getShape(world, pos); }
    public VoxelShape getShape(IBlockReader world, BlockPos pos, ISelectionContext context) { return block.func_220053_a(this, world, pos, context); }
    public VoxelShape getCollisionShape(IBlockReader world, BlockPos pos) { return block.func_220071_b(this, world, pos, null); }
    public VoxelShape func_196952_d(IBlockReader world, BlockPos pos) { return getCollisionShape(world, pos); }

    public void onProjectileCollision(World world, BlockState state, BlockRayTraceResult hit, Entity projectile) { block.func_220066_a(world, state, hit, projectile); }
    public void func_215690_a(World world, BlockState state, BlockRayTraceResult hit, Entity projectile) { onProjectileCollision(world, state, hit, projectile); }

    @Override public String toString() {
        StringBuilder b = new StringBuilder("Block{" + block.getRegistryName() + "}");
        if (!getValues().isEmpty()) {
            b.append('[');
            String sep = "";
            for (Map.Entry<IProperty<?>, Comparable<?>> e : getValues().entrySet()) {
                b.append(sep).append(e.getKey().getName()).append('=').append(e.getValue());
                sep = ",";
            }
            b.append(']');
        }
        return b.toString();
    }
}
