// Stand-in for Minecraft's net.minecraft.entity.CreatureAttribute, not the real class: only the members RSMC uses.
package net.minecraft.entity;

public class CreatureAttribute {
    public static final CreatureAttribute UNDEFINED = new CreatureAttribute();
    public static final CreatureAttribute UNDEAD = new CreatureAttribute();
    public static final CreatureAttribute ARTHROPOD = new CreatureAttribute();
}
