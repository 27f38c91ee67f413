// Stand-in for Minecraft/Forge's net.minecraft.state.BooleanProperty, not the real class: only the members RSMC uses.
package net.minecraft.state;

public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) {
        super(name, Boolean.class);
        allowedValues.add(true);
        allowedValues.add(false);
    }

    public static BooleanProperty create(String name) { return new BooleanProperty(name); }
    public static BooleanProperty func_177716_a(String name) { return create(name); }
}
