// Stand-in for Minecraft/Forge's net.minecraft.entity.merchant.villager.VillagerData, not the real class: only the members RSMC uses.
package net.minecraft.entity.merchant.villager;

public class VillagerData {
    private final VillagerProfession profession;

    public VillagerData(VillagerProfession profession) { this.profession = profession; }

    public VillagerProfession getProfession() { return profession; }
    public VillagerProfession func_221130_b() { return getProfession(); }
}
