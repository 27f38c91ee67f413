// Stand-in for Minecraft/Forge's net.minecraft.tags.ItemTags, not the real class: only the members RSMC uses.
package net.minecraft.tags;

public class ItemTags {
    private static final TagCollection<net.minecraft.item.Item> COLLECTION =
        new TagCollection<>("items", net.minecraftforge.registries.ForgeRegistries.ITEMS::getValue);

    public static TagCollection<net.minecraft.item.Item> getCollection() { return COLLECTION; }
    public static TagCollection<net.minecraft.item.Item> func_199903_a() { return getCollection(); }
}
