/*
 * Pairs a trigger with firework colours. When the trigger's condition holds for a player and a
 * skill, it plays a sound at the player, sends the trigger's message to that player, launches a
 * firework in those colours, and passes the broadcast text to sendDiscordMessage.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.FireworkHelper
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.util.sendDiscordMessage
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents

class SkillMilestone(private val colors: IntArray, private val trigger: MilestoneTrigger) {
    /**
     * Called to trigger the skill milestone if able
     */
    fun attemptTrigger(player: PlayerEntity, skill: Skill) {
        // The condition is checked first, so no sound, message, firework or broadcast happens
        // unless it holds.
        if (!trigger.shouldTrigger(player, skill)) {
            return
        }

        val world = player.field_70170_p
        // The sound is placed 0.5 from the player's coordinates on each axis. Its pitch is 1.0
        // plus half of a random float in [0, 1), so it falls between 1.0 and just under 1.5.
        world.func_184134_a(
                player.field_70165_t + 0.5,
                player.field_70163_u + 0.5,
                player.field_70161_v + 0.5,
                SoundEvents.field_187802_ec,
                SoundCategory.PLAYERS, 2.0f,
                0.5f * world.field_73012_v.nextFloat() + 1.0f,
                false
        )

        player.func_145747_a(trigger.message)

        FireworkHelper.makeFirework(0, 1, 2, 1, colors).let { milestoneRocket ->
            FireworkHelper.spawnRocketsAtEntity(player, world, milestoneRocket)
        }

        trigger.getBroadcastMessage(player, skill).func_150261_e().let(::sendDiscordMessage)
    }
}
