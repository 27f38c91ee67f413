/*
 * Converts serialized data into the empty NoFeatureConfig that tree features take, and leaves the
 * parsing to that class.
 */
package com.teltavel.rsmc.world.gen.feature

import com.mojang.datafixers.Dynamic
import net.minecraft.world.gen.feature.NoFeatureConfig
import java.util.function.Function

/** Reads a tree feature's (empty) configuration. */
internal object RSMCTreeFeatureClosure : Function<Dynamic<*>, NoFeatureConfig> {
    override fun apply(dynamic: Dynamic<*>): NoFeatureConfig = NoFeatureConfig.func_214639_a(dynamic)
}
