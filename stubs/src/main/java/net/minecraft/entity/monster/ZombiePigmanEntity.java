// Stand-in for Minecraft/Forge's net.minecraft.entity.monster.ZombiePigmanEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ZombiePigmanEntity extends ZombieEntity {
    public ZombiePigmanEntity(EntityType<? extends ZombiePigmanEntity> type, World world) { super(type, world); }
}
