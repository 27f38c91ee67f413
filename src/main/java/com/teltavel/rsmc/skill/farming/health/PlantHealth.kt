/*
 * Defines a plant health state that builds separate messages about a position for the plant's
 * owner and for its subscribers. The default notify methods build that text and send it to the
 * given player through func_145747_a.
 */
package com.teltavel.rsmc.skill.farming.health

import com.teltavel.rsmc.util.NamedObject

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.ITextComponent

interface PlantHealth : NamedObject {

    fun getOwnerNotification(pos: BlockPos): ITextComponent

    fun getSubscriberNotification(pos: BlockPos): ITextComponent

    fun notifyOwner(player: PlayerEntity, pos: BlockPos) {
        player.func_145747_a(getOwnerNotification(pos))
    }

    fun notifySubscriber(player: PlayerEntity, pos: BlockPos) {
        player.func_145747_a(getSubscriberNotification(pos))
    }

}
