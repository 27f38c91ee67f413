// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.IEntityRenderer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity;

public interface IEntityRenderer<T extends net.minecraft.entity.Entity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> {
    /** getEntityModel */
    M func_217764_d();
}
