/*
 * Holds one stateless function that forwards a potion, entity and world to the potion effect's
 * onConsume and returns its result unchanged.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.wrapped.BooleanMessageResult

/** Drinking a potion runs its effect's onConsume script. */
internal object ItemPotionOnItemRightClickClosure : (PotionEffectInstance, EntityWrapper, WorldWrapper) -> BooleanMessageResult {
    override fun invoke(potion: PotionEffectInstance, entity: EntityWrapper, world: WorldWrapper): BooleanMessageResult =
        potion.effect.onConsume(potion, entity, world)
}
