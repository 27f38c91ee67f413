// Stand-in for Minecraft/Forge's net.minecraft.world.dimension.DimensionType, not the real class: only the members RSMC uses.
package net.minecraft.world.dimension;

import java.util.function.BiFunction;
import net.minecraft.world.World;

public class DimensionType extends net.minecraftforge.registries.ForgeRegistryEntry<DimensionType> {
    public static final DimensionType OVERWORLD = vanilla(0, "overworld");
    public static final DimensionType field_223227_a_ = OVERWORLD;
    public static final DimensionType THE_NETHER = vanilla(-1, "the_nether");
    public static final DimensionType field_223228_b_ = THE_NETHER;
    public static final DimensionType THE_END = vanilla(1, "the_end");
    public static final DimensionType field_223229_c_ = THE_END;

    private final int id;
    private final BiFunction<World, DimensionType, ? extends Dimension> factory;

    public DimensionType(int id, BiFunction<World, DimensionType, ? extends Dimension> factory) {
        this.id = id;
        this.factory = factory;
    }

    private net.minecraftforge.common.ModDimension modType;

    /** A mod's dimension type, its worlds made by {@code modType}. */
    public DimensionType(int id, net.minecraftforge.common.ModDimension modType) {
        this(id, modType.getFactory());
        this.modType = modType;
    }

    /** The mod dimension this type was registered for; null for vanilla types. */
    public net.minecraftforge.common.ModDimension getModType() { return modType; }

    private static DimensionType vanilla(int id, String name) {
        // All three vanilla types build a plain Dimension in this stub, unlike Minecraft, where
        // the overworld, nether and end each have their own Dimension subclass.
        DimensionType type = new DimensionType(id, Dimension::new);
        type.setRegistryName("minecraft", name);
        return type;
    }

    public int getId() { return id; }
    public int func_186068_a() { return getId(); }
    public Dimension create(World world) { return factory.apply(world, this); }
    public Dimension func_218270_a(World world) { return create(world); }

    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
