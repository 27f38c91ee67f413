// Stand-in for Minecraft's net.minecraft.potion.EffectInstance, not the real class: only the members RSMC uses.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect potion;
    private final int duration;
    private final int amplifier;

    public EffectInstance(Effect potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Effect getPotion() { return potion; }
}
