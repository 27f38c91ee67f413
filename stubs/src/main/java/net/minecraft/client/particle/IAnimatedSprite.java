// Stand-in for Minecraft/Forge's net.minecraft.client.particle.IAnimatedSprite, not the real class: only the members RSMC uses.
package net.minecraft.client.particle;

/** A particle type's sprite set; the stand-in has no sprites. */
public interface IAnimatedSprite {
}
