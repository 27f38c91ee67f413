// Stand-in for Minecraft/Forge's net.minecraft.tags.ItemTags, not the real class: only the members RSMC uses.
package net.minecraft.tags;

public class ItemTags {
}
