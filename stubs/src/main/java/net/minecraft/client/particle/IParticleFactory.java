// Stand-in for Minecraft/Forge's net.minecraft.client.particle.IParticleFactory, not the real class: only the members RSMC uses.
package net.minecraft.client.particle;

public interface IParticleFactory<T extends net.minecraft.particles.IParticleData> {
    /** makeParticle */
    Particle func_199234_a(T typeIn, net.minecraft.world.World worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);
}
