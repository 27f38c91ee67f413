// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.attributes.IAttributeInstance, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.UUID;

public interface IAttributeInstance {
    IAttribute getAttribute();
    default IAttribute func_111123_a() { return getAttribute(); }
    double getBaseValue();
    default double func_111125_b() { return getBaseValue(); }
    void setBaseValue(double value);
    default void func_111128_a(double value) { setBaseValue(value); }
    Collection<AttributeModifier> getModifiers();
    default Collection<AttributeModifier> func_111122_c() { return getModifiers(); }
    AttributeModifier getModifier(UUID id);
    default AttributeModifier func_111127_a(UUID id) { return getModifier(id); }
    default boolean hasModifier(AttributeModifier modifier) { return getModifier(modifier.getID()) != null; }
    default boolean func_180374_a(AttributeModifier modifier) { return hasModifier(modifier); }
    void applyModifier(AttributeModifier modifier);
    default void func_111121_a(AttributeModifier modifier) { applyModifier(modifier); }
    void removeModifier(AttributeModifier modifier);
    default void func_111124_b(AttributeModifier modifier) { removeModifier(modifier); }
    void removeModifier(UUID id);
    default void func_188479_b(UUID id) { removeModifier(id); }
    double getValue();
    default double func_111126_e() { return getValue(); }
}
