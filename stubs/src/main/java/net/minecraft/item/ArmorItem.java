// Stand-in for Minecraft/Forge's net.minecraft.item.ArmorItem, not the real class: only the members RSMC uses.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    protected final EquipmentSlotType slot;
    protected final IArmorMaterial material;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Properties properties) {
        // Minecraft takes default durability from the material here; this stub passes properties
        // unchanged.
        super(properties);
        this.material = material;
        this.slot = slot;
    }

    public EquipmentSlotType getEquipmentSlot() { return slot; }
    public EquipmentSlotType func_185083_B_() { return getEquipmentSlot(); }
    @Override public EquipmentSlotType getEquipmentSlot(net.minecraft.item.ItemStack stack) { return slot; }
    public IArmorMaterial getArmorMaterial() { return material; }
    public IArmorMaterial func_200880_d() { return getArmorMaterial(); }
}
