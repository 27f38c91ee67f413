/*
 * Builds a fruit tree of 3 to 5 trunk logs, topped by a wide leaf layer at the top log's height, a
 * narrower layer above it and one leaf on top.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import kotlin.random.asKotlinRandom

/** A fruit tree: a common trunk under a round crown of the fruit's leaves. */
class FruitTreeFeature(doBlockNotifyOnPlace: Boolean, fruit: FruitItemKit<*>) :
    RSMCTreeFeature(doBlockNotifyOnPlace, ItemLibrary.kit_wood_common.log_gen, fruit.leaves) {

    override fun getHeight(rand: java.util.Random): Int = rand.asKotlinRandom().nextInt(3, 6)

    override fun generate(world: IWorld, rand: java.util.Random, pos: BlockPos, height: Int) {
        for (y in 0 until height) {
            world.trunk(pos.up(y))
        }

        for (x in -2..2) {
            for (z in -2..2) {
                // The bound x²+z² ≤ 5 keeps a 5×5 square without its corners, where 2²+2² = 8. The
                // upper layer's bound of ≤ 2 keeps the inner 3×3.
                if (x * x + z * z > 5) continue
                world.leaf(pos.add(x, height - 1, z))
                if (x * x + z * z <= 2) world.leaf(pos.add(x, height, z))
            }
        }
        world.leaf(pos.up(height + 1))
    }
}
