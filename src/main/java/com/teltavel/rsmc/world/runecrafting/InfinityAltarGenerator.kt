/*
 * Builds the infinity altar as a vertical column: after the same already-built check it loads
 * three templates and, only when all three exist, passes the lower one to func_186253_b at (-12,
 * 65, -12), then stacks four "up" copies above it and four "down" copies below it.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.feature.template.PlacementSettings
import net.minecraft.world.server.ServerWorld

object InfinityAltarGenerator : AltarGenerator {
    override val portals: Array<BlockPos> = arrayOf(
        BlockPos(0, 66, -10),
    )

    private val center = BlockPos(0, 64, 0)

    override fun generate(world: IWorld) {
        val state = world.getBlockState(center.up())
        if (state.block == ItemLibrary.kit_infinity.altar) {
            return
        }

        if (world is ServerWorld) {
            val manager = world.structureTemplateManager
            val lower = manager.getTemplate(ResourceLocation("rsmc", "infinity_altar"))
            if (lower != null) {
                val upper = manager.getTemplate(ResourceLocation("rsmc", "infinity_altar_up"))
                if (upper != null) {
                    val down = manager.getTemplate(ResourceLocation("rsmc", "infinity_altar_down"))
                    if (down != null) {
                        val settings = PlacementSettings()
                        val position = center.add(-12, 1, -12)
                        lower.func_186253_b(world, position, settings)
                        // Rounds 0 to 3 put up copies at y offsets 4, 12, 20 and 28 and down
                        // copies at -8, -16, -24 and -32, so round 2 lands at y 85 and 41.
                        repeat(3 + 1) {
                            upper.func_186253_b(world, position.add(0, 4 + it * 8, 0), settings)
                            down.func_186253_b(world, position.add(0, it * -8 - 8, 0), settings)
                        }
                    }
                }
            }
        }
    }
}
