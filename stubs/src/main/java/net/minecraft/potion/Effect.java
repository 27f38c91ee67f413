// Stand-in for Minecraft's net.minecraft.potion.Effect, not the real class: only the members RSMC uses.
package net.minecraft.potion;

public class Effect extends net.minecraftforge.registries.ForgeRegistryEntry<Effect> {
}
