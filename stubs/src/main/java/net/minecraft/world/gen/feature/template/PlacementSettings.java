// Stand-in for Minecraft/Forge's net.minecraft.world.gen.feature.template.PlacementSettings, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.feature.template;

public class PlacementSettings {
}
