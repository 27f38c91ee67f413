// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.attributes.RangedAttribute, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai.attributes;

/**
 * Attributes keep Object's identity equals and hashCode in this stub, unlike Minecraft, whose
 * attributes compare by name.
 */
public class RangedAttribute implements IAttribute {
    private final IAttribute parent;
    private final String name;
    private final double defaultValue;
    private final double minimumValue;
    private final double maximumValue;
    private String description;
    private boolean shouldWatch;

    public RangedAttribute(IAttribute parent, String name, double defaultValue, double minimumValue, double maximumValue) {
        if (minimumValue > maximumValue) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        if (defaultValue < minimumValue || defaultValue > maximumValue) throw new IllegalArgumentException("Default value cannot be outside the range!");
        this.parent = parent;
        this.name = name;
        this.defaultValue = defaultValue;
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    public RangedAttribute setDescription(String description) { this.description = description; return this; }
    public RangedAttribute func_111117_a(String description) { return setDescription(description); }
    public String getDescription() { return description; }
    public RangedAttribute setShouldWatch(boolean watch) { this.shouldWatch = watch; return this; }
    public RangedAttribute func_111112_a(boolean watch) { return setShouldWatch(watch); }

    @Override public String getName() { return name; }
    @Override public double getDefaultValue() { return defaultValue; }
    @Override public double clampValue(double value) { return Math.max(minimumValue, Math.min(maximumValue, value)); }
    @Override public boolean getShouldWatch() { return shouldWatch; }
    @Override public IAttribute getParent() { return parent; }
    public double getMinValue() { return minimumValue; }
    public double getMaxValue() { return maximumValue; }

    @Override public String toString() { return name; }
}
