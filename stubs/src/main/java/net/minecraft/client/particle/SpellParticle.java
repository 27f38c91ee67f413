// Stand-in for Minecraft/Forge's net.minecraft.client.particle.SpellParticle, not the real class: only the members RSMC uses.
package net.minecraft.client.particle;

import net.minecraft.particles.BasicParticleType;

public class SpellParticle extends SpriteTexturedParticle {
    protected SpellParticle(net.minecraft.world.World world, double x, double y, double z, double vx, double vy, double vz, IAnimatedSprite sprite) {
        // Ignores the sprite and passes the speeds on unchanged; Minecraft's constructor picks a
        // sprite and alters the motion.
        super(world, x, y, z, vx, vy, vz);
    }

    /** The mob-effect spell: its speed is its colour. */
    public static class MobFactory implements IParticleFactory<BasicParticleType> {
        private final IAnimatedSprite sprite;

        public MobFactory(IAnimatedSprite sprite) {
            this.sprite = sprite;
        }

        @Override
        public Particle func_199234_a(BasicParticleType type, net.minecraft.world.World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            Particle particle = new SpellParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, sprite);
            particle.func_70538_b((float) xSpeed, (float) ySpeed, (float) zSpeed);
            return particle;
        }
    }
}
