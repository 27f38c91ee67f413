// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.attributes.ModifiableAttributeInstance, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** An attribute's base value and modifiers: value = (base + additions) * (1 + sum of base multipliers) * product of (1 + total multipliers). */
public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public ModifiableAttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.getDefaultValue();
    }

    @Override public IAttribute getAttribute() { return attribute; }
    @Override public double getBaseValue() { return baseValue; }
    @Override public void setBaseValue(double value) { this.baseValue = value; }
    @Override public Collection<AttributeModifier> getModifiers() { return new ArrayList<>(modifiers.values()); }
    @Override public AttributeModifier getModifier(UUID id) { return modifiers.get(id); }

    @Override public void applyModifier(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.getID())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.getID(), modifier);
    }

    @Override public void removeModifier(AttributeModifier modifier) { modifiers.remove(modifier.getID()); }
    @Override public void removeModifier(UUID id) { modifiers.remove(id); }

    /**
     * Only this instance's own modifiers count here, with no caching; Minecraft also folds in
     * modifiers from the instances of the attribute's parents.
     */
    @Override public double getValue() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.ADDITION) base += m.getAmount();
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.getAmount();
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.getAmount();
        return attribute.clampValue(value);
    }
}
