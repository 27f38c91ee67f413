/*
 * Builds the owner and subscriber notices for one plant health state by filling the stored
 * translation keys with three values read from the patch position.
 */
package com.teltavel.rsmc.skill.farming.health

import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/** A plant health whose notifications are two translation keys, given the patch position. */
class SimplePlantHealth(override val name: String, private val ownerKey: String, private val subscriberKey: String) : PlantHealth {

    /**
     * The key receives the three position values as format arguments in this order, and the
     * subscriber notice below passes them the same way.
     */
    override fun getOwnerNotification(pos: BlockPos): ITextComponent =
        TranslationTextComponent(ownerKey, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())

    override fun getSubscriberNotification(pos: BlockPos): ITextComponent =
        TranslationTextComponent(subscriberKey, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())
}
