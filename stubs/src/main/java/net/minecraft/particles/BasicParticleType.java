// Stand-in for Minecraft's net.minecraft.particles.BasicParticleType, not the real class: only the members RSMC uses.
package net.minecraft.particles;

/** A particle type that carries no data of its own. */
public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    public BasicParticleType(boolean alwaysShow) {
        super(alwaysShow, (type, buffer) -> (BasicParticleType) type);
    }

    @Override
    public BasicParticleType getType() {
        return this;
    }
}
