// Stand-in for Minecraft/Forge's net.minecraft.entity.monster.HuskEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class HuskEntity extends ZombieEntity {
    public HuskEntity(EntityType<? extends HuskEntity> type, World world) { super(type, world); }
}
