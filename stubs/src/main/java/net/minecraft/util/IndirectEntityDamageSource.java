// Stand-in for Minecraft/Forge's net.minecraft.util.IndirectEntityDamageSource, not the real class: only the members RSMC uses.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class IndirectEntityDamageSource extends DamageSource {
    private final Entity immediate;
    private final Entity indirect;

    public IndirectEntityDamageSource(String damageType, Entity immediate, Entity indirect) {
        super(damageType);
        this.immediate = immediate;
        this.indirect = indirect;
    }

    @Override public Entity getImmediateSource() { return immediate; }
    @Override public Entity getTrueSource() { return indirect; }
}
