// Stand-in for Minecraft/Forge's net.minecraft.world.biome.Biome, not the real class: only the members RSMC uses.
package net.minecraft.world.biome;

public class Biome extends net.minecraftforge.registries.ForgeRegistryEntry<Biome> {
    public enum Category { NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT, RIVER, SWAMP, MUSHROOM, NETHER }

    /** BIOMES: the biomes the overworld generates. */
    public static final java.util.Set<Biome> field_201870_ab = new java.util.LinkedHashSet<>();

    private final Category category;
    private final java.util.Map<net.minecraft.world.gen.GenerationStage.Decoration, java.util.List<net.minecraft.world.gen.feature.ConfiguredFeature<?>>> features = new java.util.EnumMap<>(net.minecraft.world.gen.GenerationStage.Decoration.class);

    public Biome() { this(Category.NONE); }

    public Biome(Category category) {
        this.category = category;
        // Every biome joins the set as soon as it is built, whatever it is. The game's constructor
        // adds nothing to it.
        field_201870_ab.add(this);
    }

    public Category getCategory() { return category; }
    public Category func_201856_r() { return getCategory(); }

    private float temperature = 0.5f;

    /** Host side: sets the biome's temperature. */
    public void setTemperature(float temperature) { this.temperature = temperature; }
    public float getDefaultTemperature() { return temperature; }
    public float func_185353_n() { return getDefaultTemperature(); }

    public String getTranslationKey() {
        net.minecraft.util.ResourceLocation name = getRegistryName();
        return name == null ? "biome.unregistered" : "biome." + name.getNamespace() + "." + name.getPath();
    }
    public String func_210773_k() { return getTranslationKey(); }

    /** The features placed in a generation stage (a live list). */
    public java.util.List<net.minecraft.world.gen.feature.ConfiguredFeature<?>> getFeatures(net.minecraft.world.gen.GenerationStage.Decoration stage) {
        return features.computeIfAbsent(stage, s -> new java.util.ArrayList<>());
    }
    public java.util.List<net.minecraft.world.gen.feature.ConfiguredFeature<?>> func_203607_a(net.minecraft.world.gen.GenerationStage.Decoration stage) { return getFeatures(stage); }

    public void addFeature(net.minecraft.world.gen.GenerationStage.Decoration stage, net.minecraft.world.gen.feature.ConfiguredFeature<?> feature) { getFeatures(stage).add(feature); }
    public void func_203611_a(net.minecraft.world.gen.GenerationStage.Decoration stage, net.minecraft.world.gen.feature.ConfiguredFeature<?> feature) { addFeature(stage, feature); }

    public static <FC extends net.minecraft.world.gen.feature.IFeatureConfig, PC> net.minecraft.world.gen.feature.ConfiguredFeature<?> createDecoratedFeature(net.minecraft.world.gen.feature.Feature<FC> feature, FC config, net.minecraft.world.gen.placement.Placement<PC> placement, PC placementConfig) {
        return new net.minecraft.world.gen.feature.ConfiguredFeature<>(feature, config, placement, placementConfig);
    }
    public static <FC extends net.minecraft.world.gen.feature.IFeatureConfig, PC> net.minecraft.world.gen.feature.ConfiguredFeature<?> func_222280_a(net.minecraft.world.gen.feature.Feature<FC> feature, FC config, net.minecraft.world.gen.placement.Placement<PC> placement, PC placementConfig) {
        return createDecoratedFeature(feature, config, placement, placementConfig);
    }
}
