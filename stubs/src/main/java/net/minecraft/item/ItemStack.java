// Stand-in for Minecraft/Forge's net.minecraft.item.ItemStack, not the real class: only the members RSMC uses.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((IItemProvider) null);
    public static final ItemStack field_190927_a = EMPTY;

    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public ItemStack(IItemProvider item, int count, CompoundNBT tag) {
        this(item, count);
        this.tag = tag;
    }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
    public boolean func_190926_b() { return isEmpty(); }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public Item func_77973_b() { return getItem(); }
    /** Forge: items here attach no capabilities (none overrides Item.initCapabilities). */
    public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap) { return net.minecraftforge.common.util.LazyOptional.empty(); }
    public net.minecraft.inventory.EquipmentSlotType getEquipmentSlot() { return getItem().getEquipmentSlot(this); }

    public int getCount() { return isEmpty() ? 0 : count; }
    public int func_190916_E() { return getCount(); }
    public void setCount(int count) { this.count = count; }
    public void func_190920_e(int count) { setCount(count); }
    public void grow(int n) { setCount(count + n); }
    public void func_190917_f(int n) { grow(n); }
    /** Takes up to n off this stack as a new stack. */
    public ItemStack split(int n) {
        int taken = Math.min(n, getCount());
        ItemStack s = copy();
        s.setCount(taken);
        shrink(taken);
        return s;
    }
    public ItemStack func_77979_a(int n) { return split(n); }
    public void shrink(int n) { grow(-n); }
    public void func_190918_g(int n) { shrink(n); }
    public int getMaxStackSize() { return getItem().getItemStackLimit(this); }
    public int func_77976_d() { return getMaxStackSize(); }
    public boolean isStackable() { return getMaxStackSize() > 1 && (!isDamageable() || !isDamaged()); }
    public boolean func_77985_e() { return isStackable(); }

    public boolean hasTag() { return !isEmpty() && tag != null && !tag.isEmpty(); }
    public boolean func_77942_o() { return hasTag(); }
    public CompoundNBT getTag() { return tag; }
    public CompoundNBT func_77978_p() { return getTag(); }
    public void setTag(CompoundNBT tag) { this.tag = tag; }
    public void func_77982_d(CompoundNBT tag) { setTag(tag); }
    public CompoundNBT getOrCreateTag() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }
    public CompoundNBT func_196082_o() { return getOrCreateTag(); }
    public CompoundNBT getChildTag(String key) { return tag != null && tag.func_150297_b(key, 10) ? tag.func_74775_l(key) : null; }
    public CompoundNBT func_179543_a(String key) { return getChildTag(key); }
    public CompoundNBT getOrCreateChildTag(String key) {
        if (!getOrCreateTag().func_150297_b(key, 10)) tag.func_218657_a(key, new CompoundNBT());
        return tag.func_74775_l(key);
    }
    public CompoundNBT func_190925_c(String key) { return getOrCreateChildTag(key); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack s = new ItemStack(item, count);
        if (tag != null) s.tag = tag.func_74737_b();
        return s;
    }
    public ItemStack func_77946_l() { return copy(); }

    // Damage lives in the tag under "Damage", as in Minecraft.
    public boolean isDamageable() { return !isEmpty() && getItem().getMaxDamage(this) > 0; }
    /**
     * isDamageable above ignores the Unbreakable tag flag, which in Minecraft makes a stack
     * undamageable.
     */
    public boolean func_77984_f() { return isDamageable(); }
    public int getDamage() { return tag == null ? 0 : tag.func_74762_e("Damage"); }
    public int func_77952_i() { return getDamage(); }
    public void setDamage(int damage) { getOrCreateTag().func_74768_a("Damage", Math.max(0, damage)); }
    public void func_196085_b(int damage) { setDamage(damage); }
    public int getMaxDamage() { return getItem().getMaxDamage(this); }
    public int func_77958_k() { return getMaxDamage(); }
    public boolean isDamaged() { return isDamageable() && getDamage() > 0; }
    public boolean func_77951_h() { return isDamaged(); }

    /** Adds damage; when it wears out, calls onBroken and empties the stack. */
    public <T extends LivingEntity> void damageItem(int amount, T entity, Consumer<T> onBroken) {
        if (!isDamageable()) return;
        if (entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d) return;
        // Unlike Minecraft, this runs on the client too, skips the Unbreaking enchantment's chance
        // to avoid damage, and adds no statistic when the item breaks.
        setDamage(getDamage() + amount);
        if (getDamage() >= getMaxDamage()) {
            onBroken.accept(entity);
            shrink(1);
            setDamage(0);
        }
    }
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) { damageItem(amount, entity, onBroken); }

    /**
     * An empty Enchantments list still counts here; Minecraft requires the list to be non-empty.
     */
    public boolean isEnchanted() { return tag != null && tag.func_150297_b("Enchantments", 9); }
    public boolean func_77948_v() { return isEnchanted(); }
    public boolean hasEffect() { return getItem().func_77636_d(this); }
    public boolean func_77962_s() { return hasEffect(); }

    public String getTranslationKey() { return getItem().func_77667_c(this); }
    public String func_77977_a() { return getTranslationKey(); }
    public ITextComponent getDisplayName() {
        CompoundNBT display = getChildTag("display");
        // Minecraft stores Name as a JSON text component and parses it; this stub reads it, and
        // setDisplayName writes it, as plain text.
        if (display != null && display.func_150297_b("Name", 8)) return new StringTextComponent(display.func_74779_i("Name"));
        return getItem().func_200295_i(this);
    }
    public ITextComponent func_200301_q() { return getDisplayName(); }
    public ItemStack setDisplayName(ITextComponent name) {
        getOrCreateChildTag("display").func_74778_a("Name", name.getString());
        return this;
    }
    public ItemStack func_200302_a(ITextComponent name) { return setDisplayName(name); }

    /** The name line followed by the item's own information lines, then those ItemTooltipEvent handlers add. */
    public List<ITextComponent> getTooltip(PlayerEntity player, ITooltipFlag flag) {
        List<ITextComponent> list = new ArrayList<>();
        list.add(getDisplayName());
        // Minecraft's tooltip also lists enchantments, lore, attribute modifiers and advanced
        // info, and styles a custom name; none of that appears here.
        getItem().func_77624_a(this, player == null ? null : player.field_70170_p, list, flag);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.ItemTooltipEvent(this, player, list, flag));
        return list;
    }
    public List<ITextComponent> func_82840_a(PlayerEntity player, ITooltipFlag flag) { return getTooltip(player, flag); }

    public boolean isItemEqual(ItemStack other) { return !other.isEmpty() && getItem() == other.getItem(); }
    public boolean func_77969_a(ItemStack other) { return isItemEqual(other); }

    public static boolean areItemsEqual(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return !a.isEmpty() && !b.isEmpty() && a.isItemEqual(b);
    }
    public static boolean func_179545_c(ItemStack a, ItemStack b) { return areItemsEqual(a, b); }

    public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        if (a.isEmpty() || b.isEmpty()) return false;
        return Objects.equals(a.tag, b.tag);
    }
    public static boolean func_77970_a(ItemStack a, ItemStack b) { return areItemStackTagsEqual(a, b); }

    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        return !a.isEmpty() && !b.isEmpty() && a.count == b.count && a.getItem() == b.getItem() && areItemStackTagsEqual(a, b);
    }
    public static boolean func_77989_b(ItemStack a, ItemStack b) { return areItemStacksEqual(a, b); }

    public CompoundNBT write(CompoundNBT nbt) {
        ResourceLocation id = getItem().getRegistryName();
        nbt.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        nbt.func_74774_a("Count", (byte) count);
        if (tag != null) nbt.func_218657_a("tag", tag.func_74737_b());
        return nbt;
    }
    public CompoundNBT func_77955_b(CompoundNBT nbt) { return write(nbt); }
    /** Forge's INBTSerializable form: the stack written to a new tag */
    public CompoundNBT serializeNBT() { return write(new CompoundNBT()); }

    public static ItemStack read(CompoundNBT nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
        if (item == null || item == Items.AIR) return EMPTY;
        ItemStack s = new ItemStack(item, nbt.func_74771_c("Count"));
        if (nbt.func_150297_b("tag", 10)) s.tag = nbt.func_74775_l("tag");
        return s;
    }
    public static ItemStack func_199557_a(CompoundNBT nbt) { return read(nbt); }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
