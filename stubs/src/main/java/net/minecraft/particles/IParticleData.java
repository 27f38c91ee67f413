// Stand-in for Minecraft/Forge's net.minecraft.particles.IParticleData, not the real class: only the members RSMC uses.
package net.minecraft.particles;

public interface IParticleData {
    ParticleType<?> getType();

    /** Writes the data sent to clients. */
    void write(net.minecraft.network.PacketBuffer buffer);

    /** The data as typed after the particle's name in a command. */
    String getParameters();

    /** Reads particle data typed in a command or sent to clients. */
    interface IDeserializer<T extends IParticleData> {
        T deserialize(ParticleType<T> type, com.mojang.brigadier.StringReader reader) throws com.mojang.brigadier.exceptions.CommandSyntaxException;

        T read(ParticleType<T> type, net.minecraft.network.PacketBuffer buffer);
    }
}
