// Stand-in for Minecraft's net.minecraft.particles.ParticleType, not the real class: only the members RSMC uses.
package net.minecraft.particles;

public class ParticleType<T extends IParticleData> extends net.minecraftforge.registries.ForgeRegistryEntry<ParticleType<?>> {
    private final boolean alwaysShow;
    private final IParticleData.IDeserializer<T> deserializer;

    public ParticleType(boolean alwaysShow, IParticleData.IDeserializer<T> deserializer) {
        this.alwaysShow = alwaysShow;
        this.deserializer = deserializer;
    }

    public boolean getAlwaysShow() {
        return alwaysShow;
    }

    public IParticleData.IDeserializer<T> getDeserializer() {
        return deserializer;
    }
}
