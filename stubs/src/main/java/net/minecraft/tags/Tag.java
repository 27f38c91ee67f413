// Stand-in for Minecraft/Forge's net.minecraft.tags.Tag, not the real class: only the members RSMC uses.
package net.minecraft.tags;

import java.util.LinkedHashSet;
import java.util.Set;

/** A named set of things (items in a data-pack tag). */
public class Tag<T> {
    private final Set<T> values = new LinkedHashSet<>();

    public boolean contains(T value) { return values.contains(value); }
    public boolean func_199685_a_(T value) { return contains(value); }

    public void add(T value) { values.add(value); }
}
