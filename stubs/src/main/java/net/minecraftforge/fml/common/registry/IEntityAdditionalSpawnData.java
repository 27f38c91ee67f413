// Stand-in for Minecraft/Forge's net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.common.registry;

public interface IEntityAdditionalSpawnData {
    void writeSpawnData(net.minecraft.network.PacketBuffer buffer);

    void readSpawnData(net.minecraft.network.PacketBuffer additionalData);
}
