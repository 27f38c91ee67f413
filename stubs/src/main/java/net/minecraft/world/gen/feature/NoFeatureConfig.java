// Stand-in for Minecraft/Forge's net.minecraft.world.gen.feature.NoFeatureConfig, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.feature;

public class NoFeatureConfig implements IFeatureConfig {
    public static NoFeatureConfig deserialize(com.mojang.datafixers.Dynamic<?> ops) { return new NoFeatureConfig(); }
    public static NoFeatureConfig func_214639_a(com.mojang.datafixers.Dynamic<?> ops) { return deserialize(ops); }
}
