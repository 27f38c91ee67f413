// Stand-in for Minecraft/Forge's net.minecraftforge.common.extensions.IForgeContainerType, not the real class: only the members RSMC uses.
package net.minecraftforge.common.extensions;

import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.fml.network.IContainerFactory;

public interface IForgeContainerType<T> {
    /** A container type whose client side is built from extra data. */
    static <T extends Container> ContainerType<T> create(IContainerFactory<T> factory) {
        return new ContainerType<>(factory);
    }
}
