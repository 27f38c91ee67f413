// Stand-in for Minecraft/Forge's net.minecraft.entity.player.PlayerAbilities, not the real class: only the members RSMC uses.
package net.minecraft.entity.player;

public class PlayerAbilities {
    /** disableDamage */
    public boolean field_75102_a;
    /** isCreativeMode */
    public boolean field_75098_d;
}
