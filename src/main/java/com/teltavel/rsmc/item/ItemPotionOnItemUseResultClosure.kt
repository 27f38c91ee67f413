/*
 * Holds an item-use context and, when invoked, passes the potion, entity and world to the effect's
 * onUse, together with the coordinates of the block the context targets.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.wrapped.BooleanMessageResult
import net.minecraft.item.ItemUseContext

/** Pouring a potion on a block runs its effect's onUse script at the block. */
internal class ItemPotionOnItemUseResultClosure(private val context: ItemUseContext) :
    (PotionEffectInstance, EntityWrapper, WorldWrapper) -> BooleanMessageResult {
    override fun invoke(potion: PotionEffectInstance, entity: EntityWrapper, world: WorldWrapper): BooleanMessageResult {
        // The position is read from the context on each call and split into its three coordinates
        // for the script.
        val pos = context.func_195995_a()
        return potion.effect.onUse(potion, entity, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())
    }
}
