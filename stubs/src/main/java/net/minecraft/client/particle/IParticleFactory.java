// Stand-in for Minecraft/Forge's net.minecraft.client.particle.IParticleFactory, not the real class: only the members RSMC uses.
package net.minecraft.client.particle;

public interface IParticleFactory<T extends net.minecraft.particles.IParticleData> {
}
