// Stand-in for Minecraft/Forge's net.minecraft.world.biome.provider.SingleBiomeProviderSettings, not the real class: only the members RSMC uses.
package net.minecraft.world.biome.provider;

public class SingleBiomeProviderSettings {
}
