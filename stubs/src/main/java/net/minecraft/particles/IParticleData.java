// Stand-in for Minecraft/Forge's net.minecraft.particles.IParticleData, not the real class: only the members RSMC uses.
package net.minecraft.particles;

public interface IParticleData {
    ParticleType<?> getType();

    /** Reads particle data sent to clients. */
    interface IDeserializer<T extends IParticleData> {
        T read(ParticleType<T> type, net.minecraft.network.PacketBuffer buffer);
    }
}
