// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.model.ItemCameraTransforms, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
}
