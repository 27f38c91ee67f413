// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.entity.model.IHasHead, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.entity.model;

public interface IHasHead {
    /** func_217142_c: positions the head for what is worn on it */
    void func_217142_c(float scale);
}
