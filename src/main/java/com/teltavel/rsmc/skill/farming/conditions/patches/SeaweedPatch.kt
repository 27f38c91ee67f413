/*
 * Defines a 3 by 3 farming patch. layout gives the item shown for each cell, and check tests the
 * world around a position for matching blocks. check walks the nine columns offset one step upward
 * from pos and returns false on the first mismatch.
 */
package com.teltavel.rsmc.skill.farming.conditions.patches

import com.teltavel.rsmc.item.getStack

import net.minecraft.block.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

object SeaweedPatch : FarmingPatch {

    private fun makeLayout(): Array<Array<ItemStack>> {
        val dirt = arrayOf(getStack(Blocks.field_150346_d))
        // Nine cells in row order, matching width times height. The eight outer cells share one
        // array instance, so changing one changes them all, and the centre cell holds
        // ItemStack.field_190927_a.
        return arrayOf(
            dirt,dirt,dirt,
            dirt,arrayOf(ItemStack.field_190927_a),dirt,
            dirt,dirt,dirt
        )
    }

    override val layout: Array<Array<ItemStack>> = makeLayout()

    override val width: Int = 3

    override val height: Int = 3

    override fun check(world: IWorld, pos: BlockPos): Boolean {
        for(x in -1..1) {
            for(z in -1..1) {
                val p = pos.func_177982_a(x, 1, z)
                val state = world.func_180495_p(p)
                if(state.func_177230_c() != Blocks.field_150355_j)
                    return false

                // The centre column only needs its top block to match. The eight outer columns
                // also need the blocks from func_177977_b and func_177979_c(2) to match.
                if(x == 0 && z == 0)
                    continue

                val state1 = world.func_180495_p(p.func_177977_b())
                if(state1.func_177230_c() != Blocks.field_150355_j)
                    return false

                val state2 = world.func_180495_p(p.func_177979_c(2))
                if(state2.func_177230_c() != Blocks.field_150346_d)
                    return false
            }
        }

        return true
    }
}
