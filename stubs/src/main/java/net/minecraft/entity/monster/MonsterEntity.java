// Stand-in for Minecraft/Forge's net.minecraft.entity.monster.MonsterEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class MonsterEntity extends net.minecraft.entity.MobEntity {
    protected MonsterEntity(EntityType<? extends MonsterEntity> type, World world) { super(type, world); }

    @Override protected void registerAttributes() {
        super.registerAttributes();
        registerAttribute(SharedMonsterAttributes.field_111264_e);
    }
}
