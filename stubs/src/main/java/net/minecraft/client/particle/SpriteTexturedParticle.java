// Stand-in for Minecraft/Forge's net.minecraft.client.particle.SpriteTexturedParticle, not the real class: only the members RSMC uses.
package net.minecraft.client.particle;

public class SpriteTexturedParticle extends Particle {
}
