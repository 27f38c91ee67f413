package com.teltavel.rsmc.item.buriable

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

/** What happens when an item is buried in soft ground: by hand, or dropped items covered over. */
interface BurialHandler {
    fun onBuried(world: IWorld, pos: BlockPos, entity: LivingEntity, stack: ItemStack)

    /**
     * Each dropped item is handed to the single-stack overload in turn. That handler sees only the
     * stack, never the entity.
     */
    fun onBuried(world: IWorld, pos: BlockPos, entity: LivingEntity, items: MutableList<ItemEntity>) {
        items.forEach {
            onBuried(world, pos, entity, it.func_92059_d())
            it.func_70106_y()
        }
    }
}
