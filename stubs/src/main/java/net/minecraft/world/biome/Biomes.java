// Stand-in for Minecraft/Forge's net.minecraft.world.biome.Biomes, not the real class: only the members RSMC uses.
package net.minecraft.world.biome;

public class Biomes {
    /**
     * Every biome here except the two snowy ones has category NONE and temperature 0.5. The game
     * gives each biome its own values, so plains is PLAINS and ocean is OCEAN.
     */
    public static final Biome field_150574_L = register("jungle_edge", new Biome());
    public static final Biome field_150575_M = register("deep_ocean", new Biome());
    public static final Biome field_150578_U = register("giant_tree_taiga", new Biome());
    public static final Biome field_150579_T = register("snowy_taiga_hills", new Biome());
    public static final Biome field_150580_W = register("wooded_mountains", new Biome());
    public static final Biome field_150581_V = register("giant_tree_taiga_hills", new Biome());
    public static final Biome field_150582_Q = register("birch_forest_hills", new Biome());
    public static final Biome field_150583_P = register("birch_forest", new Biome());
    public static final Biome field_150584_S = register("snowy_taiga", new Biome());
    public static final Biome field_150585_R = register("dark_forest", new Biome());
    public static final Biome field_150588_X = register("savanna", new Biome());
    public static final Biome field_150589_Z = register("badlands", new Biome());
    public static final Biome field_150590_f = register("taiga_mountains", new Biome());
    public static final Biome field_150599_m = register("swamp_hills", new Biome());
    public static final Biome field_185429_aa = register("tall_birch_hills", new Biome());
    public static final Biome field_185430_ab = register("dark_forest_hills", new Biome());
    public static final Biome field_185431_ac = register("snowy_taiga_mountains", new Biome());
    public static final Biome field_185432_ad = register("giant_spruce_taiga", new Biome());
    public static final Biome field_185433_ae = register("giant_spruce_taiga_hills", new Biome());
    public static final Biome field_185441_Q = register("sunflower_plains", new Biome());
    public static final Biome field_185442_R = register("desert_lakes", new Biome());
    public static final Biome field_185444_T = register("flower_forest", new Biome());
    public static final Biome field_185446_X = register("modified_jungle", new Biome());
    public static final Biome field_185447_Y = register("modified_jungle_edge", new Biome());
    public static final Biome field_185448_Z = register("tall_birch_forest", new Biome());
    public static final Biome field_203614_T = register("warm_ocean", new Biome());
    public static final Biome field_203615_U = register("lukewarm_ocean", new Biome());
    public static final Biome field_203616_V = register("cold_ocean", new Biome());
    public static final Biome field_203617_W = register("deep_warm_ocean", new Biome());
    public static final Biome field_203618_X = register("deep_lukewarm_ocean", new Biome());
    public static final Biome field_203619_Y = register("deep_cold_ocean", new Biome());
    public static final Biome field_203620_Z = register("deep_frozen_ocean", new Biome());
    public static final Biome field_222370_aw = register("bamboo_jungle", new Biome());
    public static final Biome field_222371_ax = register("bamboo_jungle_hills", new Biome());
    public static final Biome field_76767_f = register("forest", new Biome());
    public static final Biome field_76768_g = register("taiga", new Biome());
    public static final Biome field_76769_d = register("desert", new Biome());
    public static final Biome field_76770_e = register("mountains", new Biome());
    public static final Biome field_76771_b = register("ocean", new Biome());
    public static final Biome field_76772_c = register("plains", new Biome());
    public static final Biome field_76774_n = register("snowy_tundra", new Biome(Biome.Category.ICY));
    public static final Biome field_76775_o = register("snowy_mountains", new Biome(Biome.Category.ICY));
    public static final Biome field_76776_l = register("frozen_ocean", new Biome());
    public static final Biome field_76777_m = register("frozen_river", new Biome());
    public static final Biome field_76780_h = register("swamp", new Biome());
    public static final Biome field_76781_i = register("river", new Biome());
    public static final Biome field_76782_w = register("jungle", new Biome());
    public static final Biome field_76784_u = register("taiga_hills", new Biome());
    public static final Biome field_76785_t = register("wooded_hills", new Biome());
    public static final Biome field_76786_s = register("desert_hills", new Biome());
    public static final Biome field_76787_r = register("beach", new Biome());
    public static final Biome field_76789_p = register("mushroom_fields", new Biome());
    public static final Biome field_76792_x = register("jungle_hills", new Biome());

    /** Registers a vanilla biome under its game id. */
    private static Biome register(String name, Biome biome) {
        biome.setRegistryName("minecraft", name);
        net.minecraftforge.registries.ForgeRegistries.BIOMES.register(biome);
        return biome;
    }
}
