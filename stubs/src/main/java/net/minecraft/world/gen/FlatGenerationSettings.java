// Stand-in for Minecraft/Forge's net.minecraft.world.gen.FlatGenerationSettings, not the real class: only the members RSMC uses.
package net.minecraft.world.gen;

public class FlatGenerationSettings extends GenerationSettings {
}
