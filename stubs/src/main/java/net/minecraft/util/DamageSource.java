// Stand-in for Minecraft/Forge's net.minecraft.util.DamageSource, not the real class: only the members RSMC uses.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public static final DamageSource IN_FIRE = new DamageSource("inFire").setFireDamage();
    public static final DamageSource field_76372_a = IN_FIRE;
    /**
     * In Minecraft, GENERIC and MAGIC also bypass armor. This stub has no armor-bypass flag, so
     * that property is absent from both.
     */
    public static final DamageSource GENERIC = new DamageSource("generic");
    public static final DamageSource MAGIC = new DamageSource("magic").setMagicDamage();

    public final String damageType;
    public final String field_76373_n;
    private boolean projectile;
    private boolean magic;
    private boolean fire;

    public DamageSource(String damageType) {
        this.damageType = damageType;
        this.field_76373_n = damageType;
    }

    public String getDamageType() { return damageType; }
    public Entity getTrueSource() { return null; }
    public Entity func_76346_g() { return getTrueSource(); }
    public Entity getImmediateSource() { return getTrueSource(); }
    public Entity func_76364_f() { return getImmediateSource(); }

    public DamageSource setProjectile() { projectile = true; return this; }
    public DamageSource func_76349_b() { return setProjectile(); }
    public boolean isProjectile() { return projectile; }
    public boolean func_76352_a() { return isProjectile(); }
    public DamageSource setMagicDamage() { magic = true; return this; }
    public DamageSource func_82726_p() { return setMagicDamage(); }
    public boolean isMagicDamage() { return magic; }
    public boolean func_82725_o() { return isMagicDamage(); }
    public DamageSource setFireDamage() { fire = true; return this; }
    public boolean isFireDamage() { return fire; }

    @Override public String toString() { return "DamageSource(" + damageType + ")"; }

    public static DamageSource causePlayerDamage(net.minecraft.entity.player.PlayerEntity player) { return new EntityDamageSource("player", player); }
    public static DamageSource func_76365_a(net.minecraft.entity.player.PlayerEntity player) { return causePlayerDamage(player); }
}
