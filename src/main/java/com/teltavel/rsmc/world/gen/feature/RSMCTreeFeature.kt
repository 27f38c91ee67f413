/*
 * Base for tree features: subclasses supply a random height and the block layout, while this class
 * checks the site. func_208519_a draws the height once. It rejects the site if the block below
 * fails canSustainPlant for that height, or if func_175623_d rejects pos. Otherwise it calls
 * setDirtAt on the block below and passes the same height to the four-argument generate. The trunk
 * and leaf extensions let subclasses place the preset states, with leaves going only through
 * setIfAir.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.BlockGenerator
import com.teltavel.rsmc.world.canSustainPlant
import com.teltavel.rsmc.world.setIfAir

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.LeavesBlock
import net.minecraft.block.RotatedPillarBlock
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.MutableBoundingBox
import net.minecraft.world.IWorld
import net.minecraft.world.gen.IWorldGenerationReader
import net.minecraft.world.gen.feature.AbstractTreeFeature
import net.minecraft.world.gen.feature.NoFeatureConfig

abstract class RSMCTreeFeature(
        notify: Boolean,
        trunk: Block,
        leaf: Block
) : AbstractTreeFeature<NoFeatureConfig>(RSMCTreeFeatureClosure, notify), BlockGenerator {

    constructor(notify: Boolean, wood: WoodItemKit<*>) : this(notify, wood.log_gen, wood.leaves)

    /**
     * Every log placed through trunk gets the Y axis on field_176298_M.
     */
    private val trunk = trunk.func_176223_P().func_206870_a(RotatedPillarBlock.field_176298_M, Direction.Axis.Y)

    private val leaf = leaf.func_176223_P().func_206870_a(LeavesBlock.field_208494_a, 1)

    fun IWorld.trunk(pos: BlockPos) {
        this.func_217377_a(pos, false)
        func_180501_a(pos, trunk, 2)
    }

    fun IWorld.leaf(pos: BlockPos) = setIfAir(pos, leaf)

    final override fun func_208519_a(blocks: Set<BlockPos>, reader: IWorldGenerationReader, rand: Random, pos: BlockPos, box: MutableBoundingBox): Boolean {
        val height = getHeight(rand)
        val world = reader as IWorld
        // For example, height 5 at pos y 64 checks y 63, and 63 + 5 + 1 = 69 must stay below
        // maxHeight.
        if (!world.canSustainPlant(pos.func_177977_b(), getSapling(), height)) {
            return false
        } else if (!world.func_175623_d(pos)) {
            return false
        } else {
            setDirtAt(world as IWorldGenerationReader, pos.func_177977_b(), pos)
            generate(world, rand, pos, height)
            return true
        }
    }

    /**
     * This path draws its own height and skips the sapling and ground checks done in
     * func_208519_a.
     */
    final override fun generate(world: IWorld, rand: Random, pos: BlockPos) = generate(world, rand, pos, getHeight(rand))

    abstract fun getHeight(rand: Random): Int

    abstract fun generate(world: IWorld, rand: Random, pos: BlockPos, height: Int)
}
