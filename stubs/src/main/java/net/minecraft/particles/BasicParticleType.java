// Stand-in for Minecraft's net.minecraft.particles.BasicParticleType, not the real class: only the members RSMC uses.
package net.minecraft.particles;

/** A particle type that carries no data of its own. */
public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    private static final IParticleData.IDeserializer<BasicParticleType> DESERIALIZER = new IParticleData.IDeserializer<BasicParticleType>() {
        @Override
        public BasicParticleType deserialize(ParticleType<BasicParticleType> type, com.mojang.brigadier.StringReader reader) {
            return (BasicParticleType) type;
        }

        @Override
        public BasicParticleType read(ParticleType<BasicParticleType> type, net.minecraft.network.PacketBuffer buffer) {
            return (BasicParticleType) type;
        }
    };

    public BasicParticleType(boolean alwaysShow) {
        super(alwaysShow, DESERIALIZER);
    }

    @Override
    public BasicParticleType getType() {
        return this;
    }

    @Override
    public void write(net.minecraft.network.PacketBuffer buffer) { }

    @Override
    public String getParameters() {
        return String.valueOf(getRegistryName());
    }
}
