// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.attributes.IAttribute, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String getName();

    default String func_111108_a() { return getName(); }

    double clampValue(double value);

    default double func_111109_a(double value) { return clampValue(value); }

    double getDefaultValue();

    default double func_111110_b() { return getDefaultValue(); }

    boolean getShouldWatch();

    IAttribute getParent();
}
