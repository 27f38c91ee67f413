// Stand-in for Minecraft/Forge's net.minecraft.world.gen.feature.AbstractTreeFeature, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.feature;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import com.mojang.datafixers.Dynamic;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.IWorldGenerationReader;
import net.minecraftforge.common.IPlantable;

public abstract class AbstractTreeFeature<T extends IFeatureConfig> extends Feature<T> {
    protected final boolean doBlockNotify;

    public AbstractTreeFeature(Function<Dynamic<?>, ? extends T> configFactory, boolean doBlockNotify) {
        super(configFactory);
        this.doBlockNotify = doBlockNotify;
    }

    /** Grows the tree at pos, noting the blocks it sets; false when it does not fit. */
    protected abstract boolean func_208519_a(Set<BlockPos> changedBlocks, IWorldGenerationReader world, Random rand, BlockPos pos, MutableBoundingBox box);

    @Override
    public boolean place(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, T config) {
        // The changed set and box are discarded here; the real feature uses them to fix leaf
        // distances.
        return func_208519_a(new HashSet<>(), (IWorldGenerationReader) world, rand, pos, new MutableBoundingBox());
    }

    /** Turns the ground under a tree into dirt. */
    protected void setDirtAt(IWorldGenerationReader world, BlockPos pos, BlockPos origin) {
        ((IWorld) world).func_180501_a(pos, Blocks.field_150346_d.func_176223_P(), 2);
    }

    /** The sapling the tree grows from, for the soil check. */
    protected IPlantable getSapling() { return (IPlantable) Blocks.OAK_SAPLING; }
}
