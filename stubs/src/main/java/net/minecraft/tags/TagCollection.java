// Stand-in for Minecraft/Forge's net.minecraft.tags.TagCollection, not the real class: only the members RSMC uses.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/** The tags of one kind, by name; a tag not defined is empty. */
public class TagCollection<T> {
    private final Map<ResourceLocation, Tag<T>> tags = new HashMap<>();

    public Tag<T> getOrCreate(ResourceLocation id) { return tags.computeIfAbsent(id, k -> new Tag<>()); }
    public Tag<T> func_199915_b(ResourceLocation id) { return getOrCreate(id); }
}
