// Stand-in for Minecraft/Forge's net.minecraft.item.Item, not the real class: only the members RSMC uses.
package net.minecraft.item;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class Item extends net.minecraftforge.registries.ForgeRegistryEntry<Item> implements IItemProvider {
    protected final ItemGroup group;
    private final int maxStackSize;
    private final int maxDamage;
    private final Item containerItem;
    private String translationKey;

    public Item(Properties properties) {
        this.group = properties.group;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.containerItem = properties.containerItem;
    }

    @Override public Item asItem() { return this; }

    public ItemGroup getGroup() { return group; }
    public ItemGroup func_77640_w() { return getGroup(); }
    /**
     * Here an item with no group still counts as in the search tab; in Minecraft an item whose own
     * group is null is in no tab, search included.
     */
    public boolean isInGroup(ItemGroup g) { return g != null && (g == group || g == ItemGroup.SEARCH); }
    public boolean func_194125_a(ItemGroup g) { return isInGroup(g); }

    /** Adds this item's creative-tab stacks to the list. */
    public void fillItemGroup(ItemGroup g, NonNullList<ItemStack> items) {
        if (isInGroup(g)) items.add(new ItemStack(this));
    }
    public void func_150895_a(ItemGroup g, NonNullList<ItemStack> items) { fillItemGroup(g, items); }

    public int getMaxStackSize() { return maxStackSize; }
    public int func_77639_j() { return getMaxStackSize(); }
    public int getItemStackLimit(ItemStack stack) { return getMaxStackSize(); }
    public int getMaxDamage() { return maxDamage; }
    public int getMaxDamage(ItemStack stack) { return getMaxDamage(); }
    public boolean isDamageable() { return maxDamage > 0; }
    public Item getContainerItem() { return containerItem; }
    public boolean hasContainerItem() { return containerItem != null; }

    protected String getDefaultTranslationKey() {
        if (translationKey == null) {
            ResourceLocation name = getRegistryName();
            // Minecraft's key for an unregistered item is a different placeholder string from this
            // one.
            translationKey = name == null ? "item.unregistered" : "item." + name.getNamespace() + "." + name.getPath().replace('/', '.');
        }
        return translationKey;
    }
    public String getTranslationKey() { return getDefaultTranslationKey(); }
    public String func_77658_a() { return getTranslationKey(); }
    public String getTranslationKey(ItemStack stack) { return getTranslationKey(); }
    public String func_77667_c(ItemStack stack) { return getTranslationKey(stack); }
    public ITextComponent getName() { return new TranslationTextComponent(getTranslationKey()); }
    public ITextComponent func_200296_o() { return getName(); }
    public ITextComponent getDisplayName(ItemStack stack) { return new TranslationTextComponent(getTranslationKey(stack)); }
    public ITextComponent func_200295_i(ItemStack stack) { return getDisplayName(stack); }

    public void addInformation(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) { }
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) { addInformation(stack, world, tooltip, flag); }

    public boolean hasEffect(ItemStack stack) { return stack.isEnchanted(); }
    public boolean func_77636_d(ItemStack stack) { return hasEffect(stack); }

    /** Right-click with the item in hand, not aimed at a block. */
    public ActionResult<ItemStack> onItemRightClick(World world, PlayerEntity player, Hand hand) {
        return new ActionResult<>(ActionResultType.PASS, player.getHeldItem(hand));
    }
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { return onItemRightClick(world, player, hand); }

    /** Right-click with the item aimed at a block. */
    public ActionResultType onItemUse(ItemUseContext context) { return ActionResultType.PASS; }
    public ActionResultType func_195939_a(ItemUseContext context) { return onItemUse(context); }

    public ItemStack onItemUseFinish(ItemStack stack, World world, LivingEntity entity) { return stack; }
    public boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public void inventoryTick(ItemStack stack, World world, Entity entity, int slot, boolean selected) { }
    /** canHarvestBlock: whether this item harvests a block that needs a tool. */
    public boolean func_150897_b(net.minecraft.block.BlockState state) { return false; }

    /** What the player looks at within reach (5 blocks), blocks only. */
    protected static net.minecraft.util.math.RayTraceResult rayTrace(World world, PlayerEntity player, net.minecraft.util.math.RayTraceContext.FluidMode fluidMode) {
        net.minecraft.util.math.Vec3d eyes = player.func_174824_e(1.0F);
        // Reach is fixed at 5 here, where Forge reads the player's reach-distance attribute.
        net.minecraft.util.math.Vec3d end = eyes.add(player.func_70676_i(1.0F).scale(5.0));
        return world.func_217299_a(new net.minecraft.util.math.RayTraceContext(eyes, end, net.minecraft.util.math.RayTraceContext.BlockMode.OUTLINE, fluidMode, player));
    }
    protected static net.minecraft.util.math.RayTraceResult func_219968_a(World world, PlayerEntity player, net.minecraft.util.math.RayTraceContext.FluidMode fluidMode) { return rayTrace(world, player, fluidMode); }

    public EquipmentSlotType getEquipmentSlot(ItemStack stack) { return null; }
    /**
     * Plain items have no slot here, so they never match; Forge instead asks MobEntity, which
     * gives most non-armour items the main hand.
     */
    public boolean canEquip(ItemStack stack, EquipmentSlotType armorType, Entity entity) { return getEquipmentSlot(stack) == armorType; }

    public net.minecraft.client.gui.FontRenderer getFontRenderer(ItemStack stack) { return null; }

    /**
     * Minecraft prints only the registry path; this prints the full name, or null if unregistered.
     */
    @Override public String toString() { return String.valueOf(getRegistryName()); }

    public static Item getItemFromBlock(Block block) { return BlockItem.BLOCK_TO_ITEM.getOrDefault(block, Items.AIR); }
    public static Item func_150898_a(Block block) { return getItemFromBlock(block); }

    public static class Properties {
        private ItemGroup group;
        private int maxStackSize = 64;
        private int maxDamage;
        private Item containerItem;

        public Properties group(ItemGroup group) { this.group = group; return this; }
        public Properties func_200916_a(ItemGroup group) { return group(group); }
        /**
         * Minecraft throws when a stack size is set after maxDamage; this stub just overwrites the
         * 1.
         */
        public Properties maxStackSize(int size) { this.maxStackSize = size; return this; }
        public Properties func_200917_a(int size) { return maxStackSize(size); }
        public Properties maxDamage(int damage) { this.maxDamage = damage; this.maxStackSize = 1; return this; }
        public Properties func_200918_c(int damage) { return maxDamage(damage); }
        public Properties containerItem(Item item) { this.containerItem = item; return this; }
        public Properties func_200919_a(Item item) { return containerItem(item); }
    }
}
