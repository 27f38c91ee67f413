package com.teltavel.rsmc.item

import net.minecraft.item.ItemStack

/** An item that attacks on right-click, with a cooldown (shown on the HUD). */
interface RightClickAttackProvider {
    /**
     * The base attack time of [stack], before the fighting style adjusts it.
     */
    fun getAttackTime(stack: ItemStack): Long
}
