// Stand-in for Minecraft/Forge's net.minecraft.world.gen.feature.ConfiguredFeature, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.placement.Placement;

/** A feature with its configuration and where it is placed. */
public class ConfiguredFeature<FC extends IFeatureConfig> {
    public final Feature<FC> feature;
    public final FC config;
    public final Placement<?> placement;
    public final Object placementConfig;

    public ConfiguredFeature(Feature<FC> feature, FC config, Placement<?> placement, Object placementConfig) {
        this.feature = feature;
        this.config = config;
        this.placement = placement;
        this.placementConfig = placementConfig;
    }
}
