// Stand-in for Forge's net.minecraftforge.common.util.NonNullConsumer, not the real class: only the members RSMC uses.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
