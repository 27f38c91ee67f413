package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import net.minecraft.item.Item
import net.minecraft.item.ItemUseContext
import net.minecraft.util.ActionResultType
import net.minecraft.util.Direction

/**
 * A seed: used on the top of a block where its plant can grow, by a player with the Farming level, it plants a
 * farming patch owned by that player.
 */
class ItemSeed(properties: Properties) : Item(properties) {

    override fun func_195939_a(context: ItemUseContext): ActionResultType {
        val player = context.func_195999_j() ?: return ActionResultType.PASS
        val world = context.func_195991_k()
        // Only the top face plants. PASS, not FAIL, lets other uses of the item go ahead on the
        // other faces.
        if (context.func_196000_l() != Direction.UP) return ActionResultType.PASS

        val data = PlantDatas.findMatchingPlant(this) ?: return ActionResultType.PASS
        val pos = context.func_195995_a().func_177984_a()
        if (!world.func_175623_d(pos) || !data.canGrowHere(world, pos)) return ActionResultType.FAIL
        if (!data.plantSeed.checkAndNotify(player)) return ActionResultType.FAIL
        // Past every check, one side only reports success. The block, its owner, the rewards and
        // the spent seed are left to the other side, so they happen once.
        if (world.field_72995_K) return ActionResultType.SUCCESS

        world.func_175656_a(pos, data.block.func_176223_P())
        (world.func_175625_s(pos) as? TileEntityFarming)?.init(player, data)
        data.plantSeed.applyAll(player)
        if (!player.func_184812_l_()) context.func_195996_i().func_190918_g(1)
        return ActionResultType.SUCCESS
    }
}
