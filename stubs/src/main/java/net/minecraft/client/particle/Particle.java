// Stand-in for Minecraft/Forge's net.minecraft.client.particle.Particle, not the real class: only the members RSMC uses.
package net.minecraft.client.particle;

public class Particle {
    public static double field_70556_an;
    public static double field_70554_ao;
    public static double field_70555_ap;

    protected net.minecraft.world.World field_187122_b;
    protected double field_187123_c;
    protected double field_187124_d;
    protected double field_187125_e;
    protected double field_187126_f;
    protected double field_187127_g;
    protected double field_187128_h;
    protected double field_187129_i;
    protected double field_187130_j;
    protected double field_187131_k;
    protected boolean field_187132_l;
    protected boolean field_187133_m;
    protected int field_70546_d;
    protected int field_70547_e;
    protected float field_70545_g;
    protected float field_190014_F;
    protected float field_190015_G;
    protected float field_70130_N = 0.6f;
    protected float field_70131_O = 1.8f;
    private boolean alive = true;
    protected float field_70552_h = 1.0f;
    protected float field_70553_i = 1.0f;
    protected float field_70551_j = 1.0f;

    /** setColor */
    public void func_70538_b(float red, float green, float blue) {
        this.field_70552_h = red;
        this.field_70553_i = green;
        this.field_70551_j = blue;
    }

    protected Particle(net.minecraft.world.World world, double x, double y, double z) {
        this.field_187122_b = world;
        this.field_187123_c = x;
        this.field_187124_d = y;
        this.field_187125_e = z;
        this.field_187126_f = x;
        this.field_187127_g = y;
        this.field_187128_h = z;
        // Sets a fixed lifetime of 20 ticks, where Minecraft's constructor picks a random one.
        this.field_70547_e = 20;
    }

    public Particle(net.minecraft.world.World world, double x, double y, double z, double vx, double vy, double vz) {
        this(world, x, y, z);
        // Keeps the speeds exactly as given; Minecraft's constructor adds random spread to them
        // and rescales them.
        this.field_187129_i = vx;
        this.field_187130_j = vy;
        this.field_187131_k = vz;
    }

    /** setSize */
    protected void func_187115_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
    }

    /** setExpired */
    public void func_187112_i() {
        alive = false;
    }

    /** isAlive */
    public boolean func_187113_k() {
        return alive;
    }

    /** tick */
    public void func_189213_a() {
        // Ticking only ages the particle: unlike Minecraft, it applies no gravity, motion or
        // friction, so the position never changes.
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        if (this.field_70546_d++ >= this.field_70547_e) this.func_187112_i();
    }

    /** renderParticle: drawing does nothing */
    public void func_180434_a(net.minecraft.client.renderer.BufferBuilder buffer, net.minecraft.client.renderer.ActiveRenderInfo entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
    }

    /** getRenderType */
    public IParticleRenderType func_217558_b() {
        return IParticleRenderType.field_217605_e;
    }
}
