// Stand-in for Minecraft's net.minecraft.client.renderer.FirstPersonRenderer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer;

/** Nothing is drawn here. */
public class FirstPersonRenderer {
    /** renderItem */
    public void func_178099_a(net.minecraft.entity.LivingEntity entity, net.minecraft.item.ItemStack stack, net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType transform) {
    }
}
