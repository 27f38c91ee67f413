package com.teltavel.rsmc.spawner

import net.minecraft.entity.Entity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.world.World

/**
 * Makes a copy of [stack] as an item entity in the middle of [area].
 */
class ItemSpawner(private val stack: ItemStack, private val area: AxisAlignedBB) : (World) -> Entity {
    override fun invoke(world: World): Entity {
        val center = area.center
        // Each call copies the stack, so spawned entities do not share the template.
        return ItemEntity(world, center.x, center.y, center.z, stack.copy())
    }
}
