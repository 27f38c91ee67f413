// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.EntityRendererManager, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
