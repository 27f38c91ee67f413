// Stand-in for Minecraft/Forge's net.minecraft.inventory.container.ContainerType, not the real class: only the members RSMC uses.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;

public class ContainerType<T extends Container> extends net.minecraftforge.registries.ForgeRegistryEntry<ContainerType<?>> {
    private final IFactory<T> factory;

    public ContainerType(IFactory<T> factory) { this.factory = factory; }

    public T create(int windowId, PlayerInventory playerInventory) { return factory.create(windowId, playerInventory); }
    public T func_221506_a(int windowId, PlayerInventory playerInventory) { return create(windowId, playerInventory); }

    /** Forge's: the client side from the extra data the server wrote, where the factory reads any. */
    @SuppressWarnings("unchecked")
    public T create(int windowId, PlayerInventory playerInventory, net.minecraft.network.PacketBuffer extraData) {
        if (factory instanceof net.minecraftforge.fml.network.IContainerFactory) {
            return ((net.minecraftforge.fml.network.IContainerFactory<T>) factory).create(windowId, playerInventory, extraData);
        }
        return create(windowId, playerInventory);
    }

    public interface IFactory<T extends Container> {
        T create(int windowId, PlayerInventory playerInventory);
    }
}
