// Stand-in for Minecraft/Forge's net.minecraft.item.ItemGroup, not the real class: only the members RSMC uses.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemGroup {
    public static final List<ItemGroup> GROUPS = new ArrayList<>();
    public static final ItemGroup SEARCH = new ItemGroup("search") {
        @Override public ItemStack createIcon() { return ItemStack.EMPTY; }
    };

    private final String label;
    private ItemStack icon;

    public ItemGroup(String label) {
        this.label = label;
        GROUPS.add(this);
    }

    public String getTabLabel() { return label; }
    public String func_78013_b() { return getTabLabel(); }
    public String getTranslationKey() { return "itemGroup." + label; }

    /**
     * Abstract in Minecraft; here a subclass that skips it gets an empty icon.
     */
    public ItemStack createIcon() { return ItemStack.EMPTY; }
    public ItemStack func_78016_d() { return createIcon(); }

    public ItemStack getIcon() {
        if (icon == null) icon = func_78016_d();
        return icon;
    }
    public ItemStack func_151244_d() { return getIcon(); }
}
