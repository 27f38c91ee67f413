// Stand-in for Minecraft/Forge's net.minecraft.client.particle.SpriteTexturedParticle, not the real class: only the members RSMC uses.
package net.minecraft.client.particle;

public class SpriteTexturedParticle extends Particle {
    protected SpriteTexturedParticle(net.minecraft.world.World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    protected SpriteTexturedParticle(net.minecraft.world.World world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }
}
