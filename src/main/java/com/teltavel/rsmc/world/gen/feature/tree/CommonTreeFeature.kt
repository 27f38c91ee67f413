/*
 * Builds a small tree: getHeight picks a trunk height, and generate stacks the trunk and then
 * wraps its top in leaf layers placed relative to that height.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import kotlin.random.asKotlinRandom

class CommonTreeFeature(doBlockNotifyOnPlace: Boolean, wood: WoodItemKit<*>) :
    RSMCTreeFeature(doBlockNotifyOnPlace, wood.log_gen, wood.leaves) {

    /**
     * The upper bound of nextInt is exclusive, so heights are 4 to 6.
     */
    override fun getHeight(rand: java.util.Random): Int = rand.asKotlinRandom().nextInt(4, 7)

    override fun generate(
        world: IWorld,
        rand: java.util.Random,
        pos: BlockPos,
        height: Int
    ) {
        for (y in 0 until height) {
            world.trunk(pos.up(y))
        }

        for (x in -1..1) {
            for (z in -1..1) {
                val loc = pos.add(x, height, z)

                // x*z is zero only on the centre row and column, so the top layer is a plus shape,
                // and at height-2 the leaves reach two blocks out in each cardinal direction.
                if (x * z == 0) {
                    world.leaf(loc)
                    world.leaf(pos.add(2 * x, height - 2, 2 * z))
                }

                // The two layers below the top are full 3×3. For height 5 the trunk fills y 0–4,
                // the full layers are y 4 and 3, the plus is y 5 and the tip is y 6.
                world.leaf(loc.down())
                world.leaf(loc.down(2))

            }
        }

        world.leaf(pos.up(height + 1))
    }
}
