/*
 * A right-click moves the player part of the way toward their bed location, or toward the world
 * value used when that is null. The player lands at the surface height of the new column, 10
 * charges are spent, and the click is always reported as handled.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.minecraft.world.gen.Heightmap

object CharmHomeport : CharmBehavior {

    override fun onRightClick(power: Double, source: ItemStack, world: World, player: PlayerEntity): Boolean {
        val spawn = player.getBedLocation(player.field_71093_bK) ?: world.func_175694_M()
        val offset = spawn.func_177973_b(player.func_180425_c())
        // Power scales only the horizontal offset, with truncation: power 0.5 and an x offset of
        // 101 gives 50. The vertical offset is dropped in favour of the heightmap.
        val xDist = (power * offset.func_177958_n()).toInt()
        val zDist = (power * offset.func_177952_p()).toInt()
        val newPos = player.func_180425_c().func_177982_a(xDist, 0, zDist)
        val topY = world.func_201676_a(Heightmap.Type.WORLD_SURFACE, newPos.func_177958_n(), newPos.func_177952_p())
        player.func_70107_b(newPos.func_177958_n().toDouble(), topY.toDouble(), newPos.func_177952_p().toDouble())
        ItemJewelry.useCharges(source, 10, player)
        return true
    }

}
