// Stand-in for Minecraft/Forge's net.minecraft.state.DirectionProperty, not the real class: only the members RSMC uses.
package net.minecraft.state;

import java.util.Collection;
import net.minecraft.util.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Collection<Direction> values) {
        super(name, Direction.class, values);
    }

    public static DirectionProperty create(String name, Direction... values) {
        return new DirectionProperty(name, java.util.Arrays.asList(values));
    }
}
