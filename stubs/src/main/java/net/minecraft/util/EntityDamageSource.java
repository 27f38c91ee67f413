// Stand-in for Minecraft/Forge's net.minecraft.util.EntityDamageSource, not the real class: only the members RSMC uses.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    protected final Entity damageSourceEntity;

    public EntityDamageSource(String damageType, Entity source) {
        super(damageType);
        this.damageSourceEntity = source;
    }

    @Override public Entity getTrueSource() { return damageSourceEntity; }
}
