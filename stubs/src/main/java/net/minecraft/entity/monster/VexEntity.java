// Stand-in for Minecraft/Forge's net.minecraft.entity.monster.VexEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class VexEntity extends MonsterEntity {
    public VexEntity(EntityType<? extends VexEntity> type, World world) { super(type, world); }
}
