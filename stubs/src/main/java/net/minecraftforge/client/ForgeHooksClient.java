// Stand-in for Minecraft/Forge's net.minecraftforge.client.ForgeHooksClient, not the real class: only the members RSMC uses.
package net.minecraftforge.client;

public class ForgeHooksClient {
    /** The item's own armour model, else the default one. */
    public static <A extends net.minecraft.client.renderer.entity.model.BipedModel<?>> A getArmorModel(net.minecraft.entity.LivingEntity entity, net.minecraft.item.ItemStack stack, net.minecraft.inventory.EquipmentSlotType slot, A _default) {
        // Never asks the item, unlike Forge.
        return _default;
    }

    /** The item's own armour texture, else the default one. */
    public static String getArmorTexture(net.minecraft.entity.Entity entity, net.minecraft.item.ItemStack armor, String _default, net.minecraft.inventory.EquipmentSlotType slot, String type) {
        return _default;
    }
}
