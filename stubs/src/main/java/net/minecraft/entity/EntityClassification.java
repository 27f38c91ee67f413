// Stand-in for Minecraft/Forge's net.minecraft.entity.EntityClassification, not the real class: only the members RSMC uses.
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC
}
