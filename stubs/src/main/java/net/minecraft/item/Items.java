// Stand-in for Minecraft/Forge's net.minecraft.item.Items, not the real class: only the members RSMC uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items RSMC names, each a plain item registered as minecraft:name (block items for the vanilla blocks). */
public class Items {
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    public static final Item field_190931_a = AIR;

    static {
        for (Block b : new Block[] {Blocks.STONE, Blocks.GRASS_BLOCK, Blocks.DIRT, Blocks.COARSE_DIRT, Blocks.MOSSY_COBBLESTONE,
                Blocks.BEDROCK, Blocks.SAND, Blocks.GLASS, Blocks.TORCH, Blocks.PINK_TERRACOTTA, Blocks.BROWN_TERRACOTTA,
                Blocks.RED_TERRACOTTA, Blocks.RED_STAINED_GLASS_PANE}) {
            register(b.getRegistryName().getPath(), new BlockItem(b, new Item.Properties()));
        }
    }

    public static final Item COBBLESTONE = register("cobblestone", new BlockItem(Blocks.COBBLESTONE, new Item.Properties()));
    public static final Item field_221585_m = COBBLESTONE;
    public static final Item BUCKET = register("bucket", new Item(new Item.Properties().maxStackSize(16)));
    public static final Item field_151133_ar = BUCKET;
    public static final Item FEATHER = register("feather", new Item(new Item.Properties()));
    public static final Item field_151008_G = FEATHER;
    public static final Item FLINT_AND_STEEL = register("flint_and_steel", new Item(new Item.Properties().maxDamage(64)));
    public static final Item field_151033_d = FLINT_AND_STEEL;
    /**
     * Every food item here, from the golden apple and the raw and cooked meats to the potatoes,
     * cod and salmon, is a plain Item with no food properties in this stub, so none is edible,
     * unlike vanilla, where each carries food values.
     */
    public static final Item GOLDEN_APPLE = register("golden_apple", new Item(new Item.Properties()));
    public static final Item field_151153_ao = GOLDEN_APPLE;
    /**
     * A plain Item with no block behind it in this stub, where vanilla's red bed is a block item
     * that places Blocks.RED_BED.
     */
    public static final Item RED_BED = register("red_bed", new Item(new Item.Properties().maxStackSize(1)));
    public static final Item field_196098_bI = RED_BED;
    public static final Item CHARCOAL = register("charcoal", new Item(new Item.Properties()));
    public static final Item field_196155_l = CHARCOAL;
    public static final Item FIREWORK_ROCKET = register("firework_rocket", new Item(new Item.Properties()));
    public static final Item field_196152_dE = FIREWORK_ROCKET;
    public static final Item CHICKEN = register("chicken", new Item(new Item.Properties()));
    public static final Item field_151076_bf = CHICKEN;
    public static final Item COOKED_CHICKEN = register("cooked_chicken", new Item(new Item.Properties()));
    public static final Item field_151077_bg = COOKED_CHICKEN;
    public static final Item BEEF = register("beef", new Item(new Item.Properties()));
    public static final Item field_151082_bd = BEEF;
    public static final Item COOKED_BEEF = register("cooked_beef", new Item(new Item.Properties()));
    public static final Item field_151083_be = COOKED_BEEF;
    public static final Item PORKCHOP = register("porkchop", new Item(new Item.Properties()));
    public static final Item field_151147_al = PORKCHOP;
    public static final Item COOKED_PORKCHOP = register("cooked_porkchop", new Item(new Item.Properties()));
    public static final Item field_151157_am = COOKED_PORKCHOP;
    public static final Item POTATO = register("potato", new Item(new Item.Properties()));
    public static final Item field_151174_bG = POTATO;
    public static final Item BAKED_POTATO = register("baked_potato", new Item(new Item.Properties()));
    public static final Item field_151168_bH = BAKED_POTATO;
    public static final Item MUTTON = register("mutton", new Item(new Item.Properties()));
    public static final Item field_179561_bm = MUTTON;
    public static final Item COOKED_MUTTON = register("cooked_mutton", new Item(new Item.Properties()));
    public static final Item field_179557_bn = COOKED_MUTTON;
    public static final Item RABBIT = register("rabbit", new Item(new Item.Properties()));
    public static final Item field_179558_bo = RABBIT;
    public static final Item COOKED_RABBIT = register("cooked_rabbit", new Item(new Item.Properties()));
    public static final Item field_179559_bp = COOKED_RABBIT;
    public static final Item QUARTZ = register("quartz", new Item(new Item.Properties()));
    public static final Item field_151128_bU = QUARTZ;
    public static final Item COD = register("cod", new Item(new Item.Properties()));
    public static final Item field_196086_aW = COD;
    public static final Item SALMON = register("salmon", new Item(new Item.Properties()));
    public static final Item field_196087_aX = SALMON;

    private static Item register(String name, Item item) {
        item.setRegistryName("minecraft", name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
