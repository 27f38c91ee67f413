// Stand-in for Minecraft/Forge's net.minecraft.entity.merchant.villager.VillagerEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class VillagerEntity extends net.minecraft.entity.MobEntity {
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE);

    public VillagerEntity(EntityType<? extends VillagerEntity> type, World world) { super(type, world); }

    public VillagerData getVillagerData() { return villagerData; }
    public VillagerData func_213700_eh() { return getVillagerData(); }
    public void setVillagerData(VillagerData data) { this.villagerData = data; }
}
