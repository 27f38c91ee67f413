// Stand-in for Minecraft/Forge's net.minecraft.entity.monster.EndermanEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class EndermanEntity extends MonsterEntity {
    public EndermanEntity(EntityType<? extends EndermanEntity> type, World world) { super(type, world); }
}
