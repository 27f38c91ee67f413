// Stand-in for Minecraft/Forge's net.minecraft.particles.ParticleTypes, not the real class: only the members RSMC uses.
package net.minecraft.particles;

public class ParticleTypes {
    /** BUBBLE */
    public static final BasicParticleType field_197612_e = new BasicParticleType(false);
    public static final BasicParticleType FLAME = new BasicParticleType(false);
    public static final BasicParticleType field_197631_x = FLAME;
    public static final BasicParticleType SMOKE = new BasicParticleType(false);
    public static final BasicParticleType field_197601_L = SMOKE;
}
