// Stand-in for Minecraft/Forge's net.minecraft.item.IArmorMaterial, not the real class: only the members RSMC uses.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public interface IArmorMaterial {
    int getDurability(EquipmentSlotType slot);

    int getDamageReductionAmount(EquipmentSlotType slot);

    String getName();

    default String func_200897_d() { return getName(); }

    float getToughness();
}
