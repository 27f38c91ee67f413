// Stand-in for Minecraft/Forge's net.minecraft.tileentity.TileEntityType, not the real class: only the members RSMC uses.
package net.minecraft.tileentity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.block.Block;

public class TileEntityType<T extends TileEntity> extends net.minecraftforge.registries.ForgeRegistryEntry<TileEntityType<?>> {
    private final Supplier<? extends T> factory;
    private final Set<Block> validBlocks;

    public TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public T create() { return factory.get(); }
    public T func_200968_a() { return create(); }
    public boolean isValidBlock(Block block) { return validBlocks.contains(block); }

    public static final class Builder<T extends TileEntity> {
        private final Supplier<? extends T> factory;
        private final Set<Block> blocks;

        private Builder(Supplier<? extends T> factory, Set<Block> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends TileEntity> Builder<T> create(Supplier<? extends T> factory, Block... blocks) {
            return new Builder<>(factory, new HashSet<>(Arrays.asList(blocks)));
        }
        public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks) { return create(factory, blocks); }

        /**
         * This stub drops the data-fixer argument, whereas Minecraft's builder passes it on to the
         * type it builds.
         */
        public TileEntityType<T> build(Object dataFixerType) { return new TileEntityType<>(factory, blocks); }
        public TileEntityType<T> func_206865_a(Object dataFixerType) { return build(dataFixerType); }
    }
}
