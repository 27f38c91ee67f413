// Stand-in for Minecraft/Forge's net.minecraft.entity.merchant.villager.VillagerProfession, not the real class: only the members RSMC uses.
package net.minecraft.entity.merchant.villager;

public class VillagerProfession extends net.minecraftforge.registries.ForgeRegistryEntry<VillagerProfession> {
    public static final VillagerProfession NONE = vanilla("none");
    public static final VillagerProfession field_221151_a = NONE;

    private final String name;

    public VillagerProfession(String name) { this.name = name; }

    private static VillagerProfession vanilla(String name) {
        VillagerProfession p = new VillagerProfession(name);
        p.setRegistryName("minecraft", name);
        return p;
    }

    @Override public String toString() { return name; }
}
