// Stand-in for Minecraft/Forge's net.minecraft.block.material.Material, not the real class: only the members RSMC uses.
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material(false, false, false, true);
    public static final Material field_151579_a = AIR;
    public static final Material WATER = new Material(true, false, false, true);
    public static final Material field_151586_h = WATER;
    public static final Material LAVA = new Material(true, false, false, true);
    public static final Material field_151587_i = LAVA;
    public static final Material PLANTS = new Material(false, false, false, false);
    public static final Material field_151585_k = PLANTS;
    public static final Material OCEAN_PLANT = new Material(false, false, false, true);
    public static final Material field_203243_f = OCEAN_PLANT;
    public static final Material TALL_PLANTS = new Material(false, false, false, true);
    public static final Material field_151582_l = TALL_PLANTS;
    public static final Material FIRE = new Material(false, false, false, true);
    public static final Material field_151581_o = FIRE;
    public static final Material MISCELLANEOUS = new Material(false, false, false, false);
    public static final Material field_151594_q = MISCELLANEOUS;
    public static final Material EARTH = new Material(false, true, true, false);
    public static final Material field_151578_c = EARTH;
    public static final Material ORGANIC = new Material(false, true, true, false);
    public static final Material field_151577_b = ORGANIC;
    public static final Material SAND = new Material(false, true, true, false);
    public static final Material field_151595_p = SAND;
    public static final Material WOOD = new Material(false, true, true, false);
    public static final Material field_151575_d = WOOD;
    public static final Material LEAVES = new Material(false, true, true, false);
    public static final Material field_151584_j = LEAVES;
    public static final Material GLASS = new Material(false, true, true, false);
    public static final Material field_151592_s = GLASS;
    public static final Material ROCK = new Material(false, true, true, false);
    public static final Material field_151576_e = ROCK;
    public static final Material IRON = new Material(false, true, true, false);
    public static final Material field_151573_f = IRON;
    public static final Material CLAY = new Material(false, true, true, false);
    public static final Material field_151571_B = CLAY;
    public static final Material PORTAL = new Material(false, true, false, false);
    public static final Material field_151567_E = PORTAL;

    private final boolean liquid;
    private final boolean solid;
    private final boolean blocksMovement;
    private final boolean replaceable;

    /**
     * Keeps only four flags, unlike Minecraft's Material, which also has a map colour,
     * flammability, opacity and push reaction.
     */
    public Material(boolean liquid, boolean solid, boolean blocksMovement, boolean replaceable) {
        this.liquid = liquid;
        this.solid = solid;
        this.blocksMovement = blocksMovement;
        this.replaceable = replaceable;
    }

    public boolean isLiquid() { return liquid; }
    public boolean func_76224_d() { return isLiquid(); }
    public boolean isSolid() { return solid; }
    public boolean func_76220_a() { return isSolid(); }
    public boolean blocksMovement() { return blocksMovement; }
    public boolean func_76230_c() { return blocksMovement(); }
    public boolean isReplaceable() { return replaceable; }
    public boolean func_76222_j() { return isReplaceable(); }
    /** Rock and iron are the materials here that need a tool to harvest. */
    public boolean isToolNotRequired() { return this != ROCK && this != IRON; }
}
