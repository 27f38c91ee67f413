// Stand-in for Minecraft/Forge's net.minecraft.entity.monster.GiantEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class GiantEntity extends MonsterEntity {
    public GiantEntity(EntityType<? extends GiantEntity> type, World world) { super(type, world); }
}
