// Stand-in for Minecraft/Forge's net.minecraft.world.gen.feature.IFeatureConfig, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.feature;

public interface IFeatureConfig {
    /** NO_FEATURE_CONFIG */
    NoFeatureConfig field_202429_e = new NoFeatureConfig();
}
