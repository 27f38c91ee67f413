// Stand-in for Minecraft/Forge's net.minecraft.entity.monster.ZombieVillagerEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ZombieVillagerEntity extends ZombieEntity {
    public ZombieVillagerEntity(EntityType<? extends ZombieVillagerEntity> type, World world) { super(type, world); }
}
