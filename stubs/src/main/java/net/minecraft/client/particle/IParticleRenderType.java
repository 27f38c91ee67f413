// Stand-in for Minecraft/Forge's net.minecraft.client.particle.IParticleRenderType, not the real class: only the members RSMC uses.
package net.minecraft.client.particle;

public interface IParticleRenderType {
    /** CUSTOM */
    IParticleRenderType field_217605_e = new IParticleRenderType() {};
}
