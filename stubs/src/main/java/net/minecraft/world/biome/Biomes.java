// Stand-in for Minecraft/Forge's net.minecraft.world.biome.Biomes, not the real class: only the members RSMC uses.
package net.minecraft.world.biome;

public class Biomes {
    public static final Biome field_150574_L = new Biome();
    public static final Biome field_150575_M = new Biome();
    public static final Biome field_150578_U = new Biome();
    public static final Biome field_150579_T = new Biome();
    public static final Biome field_150580_W = new Biome();
    public static final Biome field_150581_V = new Biome();
    public static final Biome field_150582_Q = new Biome();
    public static final Biome field_150583_P = new Biome();
    public static final Biome field_150584_S = new Biome();
    public static final Biome field_150585_R = new Biome();
    public static final Biome field_150588_X = new Biome();
    public static final Biome field_150589_Z = new Biome();
    public static final Biome field_150590_f = new Biome();
    public static final Biome field_150599_m = new Biome();
    public static final Biome field_185429_aa = new Biome();
    public static final Biome field_185430_ab = new Biome();
    public static final Biome field_185431_ac = new Biome();
    public static final Biome field_185432_ad = new Biome();
    public static final Biome field_185433_ae = new Biome();
    public static final Biome field_185441_Q = new Biome();
    public static final Biome field_185442_R = new Biome();
    public static final Biome field_185444_T = new Biome();
    public static final Biome field_185446_X = new Biome();
    public static final Biome field_185447_Y = new Biome();
    public static final Biome field_185448_Z = new Biome();
    public static final Biome field_203614_T = new Biome();
    public static final Biome field_203615_U = new Biome();
    public static final Biome field_203616_V = new Biome();
    public static final Biome field_203617_W = new Biome();
    public static final Biome field_203618_X = new Biome();
    public static final Biome field_203619_Y = new Biome();
    public static final Biome field_203620_Z = new Biome();
    public static final Biome field_222370_aw = new Biome();
    public static final Biome field_222371_ax = new Biome();
    public static final Biome field_76767_f = new Biome();
    public static final Biome field_76768_g = new Biome();
    public static final Biome field_76769_d = new Biome();
    public static final Biome field_76770_e = new Biome();
    public static final Biome field_76771_b = new Biome();
    public static final Biome field_76772_c = new Biome();
    public static final Biome field_76774_n = new Biome(Biome.Category.ICY); // snowy tundra
    public static final Biome field_76775_o = new Biome(Biome.Category.ICY); // snowy mountains
    public static final Biome field_76776_l = new Biome();
    public static final Biome field_76777_m = new Biome();
    public static final Biome field_76780_h = new Biome();
    public static final Biome field_76781_i = new Biome();
    public static final Biome field_76782_w = new Biome();
    public static final Biome field_76784_u = new Biome();
    public static final Biome field_76785_t = new Biome();
    public static final Biome field_76786_s = new Biome();
    public static final Biome field_76787_r = new Biome();
    public static final Biome field_76789_p = new Biome();
    public static final Biome field_76792_x = new Biome();

    /** The vanilla biomes are in the biome registry (named here by their field names). */
    static {
        for (java.lang.reflect.Field field : Biomes.class.getFields()) {
            try {
                Biome biome = (Biome) field.get(null);
                if (biome.getRegistryName() == null) biome.setRegistryName("minecraft", field.getName());
                net.minecraftforge.registries.ForgeRegistries.BIOMES.register(biome);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
