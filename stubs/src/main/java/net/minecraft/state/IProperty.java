// Stand-in for Minecraft/Forge's net.minecraft.state.IProperty, not the real class: only the members RSMC uses.
package net.minecraft.state;

import java.util.Collection;
import java.util.Optional;

public interface IProperty<T extends Comparable<T>> {
    String getName();

    Collection<T> getAllowedValues();

    Class<T> getValueClass();

    Optional<T> parseValue(String value);

    String getName(T value);
}
