// Stand-in for Minecraft/Forge's net.minecraftforge.fml.network.IContainerFactory, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

/** Builds the client side of a container from the extra data the server wrote when opening it. */
public interface IContainerFactory<T extends Container> extends ContainerType.IFactory<T> {
    T create(int windowId, PlayerInventory inv, PacketBuffer data);

    @Override
    default T create(int windowId, PlayerInventory inv) {
        return create(windowId, inv, null);
    }
}
