// Stand-in for Minecraft/Forge's net.minecraft.state.IntegerProperty, not the real class: only the members RSMC uses.
package net.minecraft.state;

public class IntegerProperty extends Property<Integer> {
    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        // No range checks, unlike the game.
        for (int i = min; i <= max; i++) allowedValues.add(i);
    }

    public static IntegerProperty create(String name, int min, int max) { return new IntegerProperty(name, min, max); }
    public static IntegerProperty func_177719_a(String name, int min, int max) { return create(name, min, max); }
}
