// Stand-in for Forge's net.minecraftforge.common.ModDimension, not the real class: only the members RSMC uses.
package net.minecraftforge.common;

import java.util.function.BiFunction;
import net.minecraft.world.World;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;

/** A mod's kind of dimension: makes the {@link Dimension} of each world of a dimension type registered for it. */
public abstract class ModDimension extends net.minecraftforge.registries.ForgeRegistryEntry<ModDimension> {
    public abstract BiFunction<World, DimensionType, ? extends Dimension> getFactory();
}
