// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.model.IBakedModel, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.model;

/** A baked model; models are not rebuilt, so it carries nothing. */
public interface IBakedModel {
}
