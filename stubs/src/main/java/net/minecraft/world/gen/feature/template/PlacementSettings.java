// Stand-in for Minecraft/Forge's net.minecraft.world.gen.feature.template.PlacementSettings, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.feature.template;

import net.minecraft.util.Rotation;

public class PlacementSettings {
    private Rotation rotation = Rotation.NONE;

    public PlacementSettings setRotation(Rotation rotation) { this.rotation = rotation; return this; }
    public Rotation getRotation() { return rotation; }
}
