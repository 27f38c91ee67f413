// Stand-in for Minecraft/Forge's net.minecraft.entity.SharedMonsterAttributes, not the real class: only the members RSMC uses.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

/** Not final, as in Minecraft's reading by RSMC's ReplaceAttributes, which swaps MAX_HEALTH. */
public class SharedMonsterAttributes {
    public static IAttribute field_111267_a = new RangedAttribute(null, "generic.maxHealth", 20.0, 0.0, 1024.0).setDescription("Max Health").setShouldWatch(true);
    public static IAttribute field_111265_b = new RangedAttribute(null, "generic.followRange", 32.0, 0.0, 2048.0).setDescription("Follow Range");
    public static IAttribute field_111266_c = new RangedAttribute(null, "generic.knockbackResistance", 0.0, 0.0, 1.0).setDescription("Knockback Resistance");
    public static IAttribute field_111263_d = new RangedAttribute(null, "generic.movementSpeed", 0.7, 0.0, 1024.0).setDescription("Movement Speed").setShouldWatch(true);
    public static IAttribute field_193334_e = new RangedAttribute(null, "generic.flyingSpeed", 0.4, 0.0, 1024.0).setDescription("Flying Speed").setShouldWatch(true);
    public static IAttribute field_111264_e = new RangedAttribute(null, "generic.attackDamage", 2.0, 0.0, 2048.0);
    public static IAttribute field_221120_g = new RangedAttribute(null, "generic.attackKnockback", 0.0, 0.0, 5.0);
    public static IAttribute field_188790_f = new RangedAttribute(null, "generic.attackSpeed", 4.0, 0.0, 1024.0).setShouldWatch(true);
    public static IAttribute field_188791_g = new RangedAttribute(null, "generic.armor", 0.0, 0.0, 30.0).setShouldWatch(true);
    public static IAttribute field_189429_h = new RangedAttribute(null, "generic.armorToughness", 0.0, 0.0, 20.0).setShouldWatch(true);
    public static IAttribute field_188792_h = new RangedAttribute(null, "generic.luck", 0.0, -1024.0, 1024.0).setShouldWatch(true);
}
