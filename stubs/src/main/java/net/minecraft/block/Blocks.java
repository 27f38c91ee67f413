// Stand-in for Minecraft/Forge's net.minecraft.block.Blocks, not the real class: only the members RSMC uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;
import net.minecraft.fluid.IFluidState;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks RSMC names, each a plain block registered as minecraft:name. */
public class Blocks {
    /** Air has no shape: rays pass through it. */
    public static final Block AIR = register("air", new Block(Block.Properties.create(Material.AIR).doesNotBlockMovement()) {
        @Override public net.minecraft.util.math.shapes.VoxelShape getShape(BlockState state, net.minecraft.world.IBlockReader world, net.minecraft.util.math.BlockPos pos, net.minecraft.util.math.shapes.ISelectionContext context) { return net.minecraft.util.math.shapes.VoxelShapes.empty(); }
    });
    public static final Block STONE = register("stone", new Block(Block.Properties.create(Material.ROCK).hardnessAndResistance(1.5F, 6.0F)));
    /**
     * A plain Block with no snowy property, unlike Minecraft's GrassBlock.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Block.Properties.create(Material.ORGANIC).hardnessAndResistance(0.6F).sound(SoundType.PLANT)));
    public static final Block DIRT = register("dirt", new Block(Block.Properties.create(Material.EARTH).hardnessAndResistance(0.5F).sound(SoundType.GROUND)));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(Block.Properties.create(Material.EARTH).hardnessAndResistance(0.5F).sound(SoundType.GROUND)));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Block.Properties.create(Material.ROCK).hardnessAndResistance(2.0F, 6.0F)));
    public static final Block MOSSY_COBBLESTONE = register("mossy_cobblestone", new Block(Block.Properties.create(Material.ROCK).hardnessAndResistance(2.0F, 6.0F)));
    public static final Block BEDROCK = register("bedrock", new Block(Block.Properties.create(Material.ROCK).hardnessAndResistance(-1.0F, 3600000.0F)));
    /**
     * Water and lava are plain blocks here with no level property, unlike Minecraft's
     * FlowingFluidBlock, so the fluid state is always the fluid's default state whatever the block
     * state.
     */
    public static final Block WATER = register("water", fluidBlock(Material.WATER, Fluids.WATER));
    public static final Block LAVA = register("lava", fluidBlock(Material.LAVA, Fluids.LAVA));
    /**
     * A plain Block, so sand here never falls, unlike Minecraft's SandBlock.
     */
    public static final Block SAND = register("sand", new Block(Block.Properties.create(Material.SAND).hardnessAndResistance(0.5F)));
    public static final Block GLASS = register("glass", new Block(Block.Properties.create(Material.GLASS).hardnessAndResistance(0.3F).sound(SoundType.GLASS)));
    public static final Block TORCH = register("torch", new Block(Block.Properties.create(Material.MISCELLANEOUS).doesNotBlockMovement().lightValue(14).sound(SoundType.WOOD)));
    public static final Block PINK_TERRACOTTA = register("pink_terracotta", new Block(Block.Properties.create(Material.ROCK).hardnessAndResistance(1.25F, 4.2F)));
    public static final Block BROWN_TERRACOTTA = register("brown_terracotta", new Block(Block.Properties.create(Material.ROCK).hardnessAndResistance(1.25F, 4.2F)));
    public static final Block RED_TERRACOTTA = register("red_terracotta", new Block(Block.Properties.create(Material.ROCK).hardnessAndResistance(1.25F, 4.2F)));
    /**
     * A plain Block with no connection or waterlogged properties, unlike Minecraft's stained glass
     * pane.
     */
    public static final Block RED_STAINED_GLASS_PANE = register("red_stained_glass_pane", new Block(Block.Properties.create(Material.GLASS).hardnessAndResistance(0.3F).sound(SoundType.GLASS)));
    public static final Block OAK_SAPLING = register("oak_sapling", new SaplingBlock(Block.Properties.create(Material.PLANTS).doesNotBlockMovement().tickRandomly().hardnessAndResistance(0.0F).sound(SoundType.PLANT)));

    public static final Block field_150350_a = AIR;
    public static final Block field_150348_b = STONE;
    public static final Block field_196658_i = GRASS_BLOCK;
    public static final Block field_150346_d = DIRT;
    public static final Block field_196660_k = COARSE_DIRT;
    public static final Block field_150347_e = COBBLESTONE;
    public static final Block field_150341_Y = MOSSY_COBBLESTONE;
    public static final Block field_150357_h = BEDROCK;
    public static final Block field_150355_j = WATER;
    public static final Block field_150353_l = LAVA;
    public static final Block field_150354_m = SAND;
    public static final Block field_150359_w = GLASS;
    public static final Block field_150478_aa = TORCH;
    public static final Block field_196787_fu = PINK_TERRACOTTA;
    public static final Block field_196719_fA = BROWN_TERRACOTTA;
    public static final Block field_196721_fC = RED_TERRACOTTA;
    public static final Block field_196856_iQ = RED_STAINED_GLASS_PANE;

    private static Block fluidBlock(Material material, Fluid fluid) {
        return new Block(Block.Properties.create(material).doesNotBlockMovement().hardnessAndResistance(100.0F)) {
            @Override public IFluidState getFluidState(BlockState state) { return fluid.getDefaultState(); }
        };
    }

    private static Block register(String name, Block block) {
        block.setRegistryName("minecraft", name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
