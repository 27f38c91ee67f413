// Stand-in for Minecraft/Forge's net.minecraft.entity.monster.SkeletonEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class SkeletonEntity extends MonsterEntity {
    public SkeletonEntity(EntityType<? extends SkeletonEntity> type, World world) { super(type, world); }
    @Override public net.minecraft.entity.CreatureAttribute getCreatureAttribute() { return net.minecraft.entity.CreatureAttribute.UNDEAD; }
}
