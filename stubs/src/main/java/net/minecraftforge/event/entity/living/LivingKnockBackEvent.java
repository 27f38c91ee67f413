// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingKnockBackEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingKnockBackEvent extends LivingEvent {
    private final Entity attacker;
    /**
     * There are no setters here, while Forge gives setters so listeners can change the knockback.
     */
    private float strength;
    private double ratioX;
    private double ratioZ;

    public LivingKnockBackEvent(LivingEntity target, Entity attacker, float strength, double ratioX, double ratioZ) {
        super(target);
        this.attacker = attacker;
        this.strength = strength;
        this.ratioX = ratioX;
        this.ratioZ = ratioZ;
    }

    public Entity getAttacker() {
        return attacker;
    }

    public float getStrength() {
        return strength;
    }

    public double getRatioX() {
        return ratioX;
    }

    public double getRatioZ() {
        return ratioZ;
    }
}
