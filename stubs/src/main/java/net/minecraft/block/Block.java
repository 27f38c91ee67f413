// Stand-in for Minecraft/Forge's net.minecraft.block.Block, not the real class: only the members RSMC uses.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluids;
import net.minecraft.fluid.IFluidState;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class Block extends net.minecraftforge.registries.ForgeRegistryEntry<Block> implements net.minecraft.util.IItemProvider {
    protected final Material material;
    protected final SoundType soundType;
    protected final float blockHardness;
    protected final float blockResistance;
    protected final int lightValue;
    protected final boolean blocksMovement;
    protected final boolean ticksRandomly;
    private final int harvestLevel;
    private final ToolType harvestTool;
    protected final StateContainer<Block, BlockState> stateContainer;
    protected final StateContainer<Block, BlockState> field_176227_L;
    private BlockState defaultState;
    private String translationKey;

    public Block(Properties properties) {
        this.material = properties.material;
        this.soundType = properties.soundType;
        this.blockHardness = properties.hardness;
        this.blockResistance = properties.resistance;
        this.lightValue = properties.lightValue;
        this.blocksMovement = properties.blocksMovement;
        this.ticksRandomly = properties.ticksRandomly;
        this.harvestLevel = properties.harvestLevel;
        this.harvestTool = properties.harvestTool;
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        func_206840_a(builder);
        this.stateContainer = builder.create(BlockState::new);
        this.field_176227_L = stateContainer;
        func_180632_j(stateContainer.getBaseState());
    }

    protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) { }
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { fillStateContainer(builder); }

    public StateContainer<Block, BlockState> getStateContainer() { return stateContainer; }
    public StateContainer<Block, BlockState> func_176194_O() { return getStateContainer(); }
    public final BlockState getDefaultState() { return defaultState; }
    public final BlockState func_176223_P() { return getDefaultState(); }
    protected final void setDefaultState(BlockState state) { this.defaultState = state; }
    protected final void func_180632_j(BlockState state) { setDefaultState(state); }

    public Material getMaterial(BlockState state) { return material; }
    public SoundType getSoundType(BlockState state) { return soundType; }
    public float getBlockHardness(BlockState state, IBlockReader world, BlockPos pos) { return blockHardness; }
    public float func_176195_g(BlockState state, IBlockReader world, BlockPos pos) { return getBlockHardness(state, world, pos); }
    public float getExplosionResistance() { return blockResistance; }
    public int getLightValue(BlockState state) { return lightValue; }
    public int getHarvestLevel(BlockState state) { return harvestLevel; }
    public ToolType getHarvestTool(BlockState state) { return harvestTool; }
    public boolean isAir(BlockState state) { return material == Material.AIR; }
    public boolean isAir(BlockState state, IBlockReader world, BlockPos pos) { return isAir(state); }

    public String getTranslationKey() {
        if (translationKey == null) {
            ResourceLocation name = getRegistryName();
            translationKey = name == null ? "block.unregistered" : "block." + name.getNamespace() + "." + name.getPath().replace('/', '.');
        }
        return translationKey;
    }
    public String func_149739_a() { return getTranslationKey(); }
    public ITextComponent getNameTextComponent() { return new TranslationTextComponent(getTranslationKey()); }
    public ITextComponent func_200291_n() { return getNameTextComponent(); }

    @Override public Item asItem() { return BlockItem.BLOCK_TO_ITEM.getOrDefault(this, Items.AIR); }

    /** Forge IForgeBlock.getBlock(): this block. */
    public Block getBlock() { return this; }

    public static Block getBlockFromItem(Item item) { return item instanceof BlockItem ? ((BlockItem) item).getBlock() : Blocks.AIR; }
    public static Block func_149634_a(Item item) { return getBlockFromItem(item); }

    /** A box in 1/16ths of a block. */
    public static VoxelShape makeCuboidShape(double x1, double y1, double z1, double x2, double y2, double z2) {
        return VoxelShapes.create(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }
    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) { return makeCuboidShape(x1, y1, z1, x2, y2, z2); }

    public VoxelShape getShape(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return VoxelShapes.fullCube(); }
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return getShape(state, world, pos, context); }
    public VoxelShape getCollisionShape(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return blocksMovement ? func_220053_a(state, world, pos, context) : VoxelShapes.empty();
    }
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return getCollisionShape(state, world, pos, context); }
    public VoxelShape func_196247_c(BlockState state, IBlockReader world, BlockPos pos) { return func_220053_a(state, world, pos, null); }
    public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) { return func_196247_c(state, world, pos); }
    public boolean isNormalCube(BlockState state, IBlockReader world, BlockPos pos) { return material.isSolid() && blocksMovement; }
    public boolean func_220081_d(BlockState state, IBlockReader world, BlockPos pos) { return isNormalCube(state, world, pos); }

    public BlockRenderLayer getRenderLayer() { return BlockRenderLayer.SOLID; }
    public BlockRenderLayer func_180664_k() { return getRenderLayer(); }

    public boolean onBlockActivated(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) { return false; }
    public boolean func_220051_a(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) { return onBlockActivated(state, world, pos, player, hand, hit); }

    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) { }
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) { onBlockPlacedBy(world, pos, state, placer, stack); }

    public BlockState getStateForPlacement(BlockItemUseContext context) { return getDefaultState(); }
    public BlockState func_196258_a(BlockItemUseContext context) { return getStateForPlacement(context); }

    public boolean isValidPosition(BlockState state, IWorldReader world, BlockPos pos) { return true; }
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) { return isValidPosition(state, world, pos); }

    public void animateTick(BlockState state, World world, BlockPos pos, Random rand) { }
    public void func_180655_c(BlockState state, World world, BlockPos pos, Random rand) { animateTick(state, world, pos, rand); }

    public boolean ticksRandomly(BlockState state) { return ticksRandomly; }
    public boolean func_149653_t(BlockState state) { return ticksRandomly(state); }
    public void randomTick(BlockState state, World world, BlockPos pos, Random random) { func_196267_b(state, world, pos, random); }
    public void func_196265_a(BlockState state, World world, BlockPos pos, Random random) { randomTick(state, world, pos, random); }
    public void tick(BlockState state, World world, BlockPos pos, Random random) { }
    public void func_196267_b(BlockState state, World world, BlockPos pos, Random random) { tick(state, world, pos, random); }

    public void onEntityCollision(BlockState state, World world, BlockPos pos, Entity entity) { }
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) { onEntityCollision(state, world, pos, entity); }

    public void onProjectileCollision(World world, BlockState state, BlockRayTraceResult hit, Entity projectile) { }
    public void func_220066_a(World world, BlockState state, BlockRayTraceResult hit, Entity projectile) { onProjectileCollision(world, state, hit, projectile); }

    /** After a player broke the block (drops come from the mod's own handlers here). */
    public void harvestBlock(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) { }
    /**
     * harvestBlock above does nothing in this stub, unlike Minecraft, whose version adds the mined
     * statistic and exhaustion to the player and spawns the block's drops.
     */
    public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) { harvestBlock(world, player, pos, state, te, stack); }

    /** Forge: drops experience orbs worth the amount (orbs aren't modelled here: nothing). */
    public void dropXpOnBlockBreak(World world, BlockPos pos, int amount) { }

    /**
     * The player is ignored, any negative hardness gives 0 and a hardness of 0 gives 1. Minecraft
     * gives 0 only for -1, and otherwise divides the player's dig speed by the hardness and by 30,
     * or by 100 when the player can't harvest the block, so here tools and effects change nothing.
     * Example: hardness 1.5 gives 1 / 1.5 / 30 ≈ 0.022.
     */
    public float getPlayerRelativeBlockHardness(BlockState state, PlayerEntity player, IBlockReader world, BlockPos pos) {
        float hardness = func_176195_g(state, world, pos);
        return hardness < 0 ? 0.0F : hardness == 0 ? 1.0F : 1.0F / hardness / 30.0F;
    }
    public float func_180647_a(BlockState state, PlayerEntity player, IBlockReader world, BlockPos pos) { return getPlayerRelativeBlockHardness(state, player, world, pos); }

    public IFluidState getFluidState(BlockState state) { return Fluids.EMPTY.getDefaultState(); }
    public IFluidState func_204507_t(BlockState state) { return getFluidState(state); }

    /** Forge: whether the plant can grow on this block (here: on earth and grass). */
    public boolean canSustainPlant(BlockState state, IBlockReader world, BlockPos pos, net.minecraft.util.Direction facing, net.minecraftforge.common.IPlantable plantable) {
        // The plant and the facing are ignored. Forge's version decides by the plant's type, so a
        // plant bound to sand or water gets a different answer here.
        return material == Material.EARTH || material == Material.ORGANIC;
    }

    /**
     * These are always false and null in this stub, unlike Forge, where both follow whether the
     * block implements ITileEntityProvider.
     */
    public boolean hasTileEntity(BlockState state) { return false; }
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }

    @Override public String toString() { return "Block{" + getRegistryName() + "}"; }

    public static class Properties {
        private Material material;
        private SoundType soundType = SoundType.STONE;
        private float hardness;
        private float resistance;
        private int lightValue;
        private boolean blocksMovement = true;
        private boolean ticksRandomly;
        private int harvestLevel = -1;
        private ToolType harvestTool;

        private Properties(Material material) {
            this.material = material;
        }

        public static Properties create(Material material) { return new Properties(material); }
        public static Properties func_200945_a(Material material) { return create(material); }

        public static Properties from(Block block) {
            Properties p = new Properties(block.material);
            p.soundType = block.soundType;
            p.hardness = block.blockHardness;
            p.resistance = block.blockResistance;
            p.lightValue = block.lightValue;
            p.blocksMovement = block.blocksMovement;
            p.ticksRandomly = block.ticksRandomly;
            p.harvestLevel = block.harvestLevel;
            p.harvestTool = block.harvestTool;
            return p;
        }
        public static Properties func_200950_a(Block block) { return from(block); }

        public Properties sound(SoundType type) { this.soundType = type; return this; }
        public Properties func_200947_a(SoundType type) { return sound(type); }
        public Properties hardnessAndResistance(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }
        public Properties func_200948_a(float hardness, float resistance) { return hardnessAndResistance(hardness, resistance); }
        public Properties hardnessAndResistance(float value) { return hardnessAndResistance(value, value); }
        public Properties func_200943_b(float value) { return hardnessAndResistance(value); }
        public Properties lightValue(int light) { this.lightValue = light; return this; }
        public Properties func_200951_a(int light) { return lightValue(light); }
        public Properties doesNotBlockMovement() { this.blocksMovement = false; return this; }
        public Properties func_200942_a() { return doesNotBlockMovement(); }
        public Properties tickRandomly() { this.ticksRandomly = true; return this; }
        public Properties func_200944_c() { return tickRandomly(); }
        public Properties harvestLevel(int level) { this.harvestLevel = level; return this; }
        public Properties harvestTool(ToolType tool) { this.harvestTool = tool; return this; }
    }
}
