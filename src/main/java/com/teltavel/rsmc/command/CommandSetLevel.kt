/*
 * Adds the rsmclevel command, which takes a player, a skill name and a level. setLevel does the
 * work: it looks up the skill by name, sets the player's level, reports the change with the
 * previous level, then sends a SetLevelMessage to that player only.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetLevelMessage
import com.teltavel.rsmc.skill.Skills
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.entity.player.PlayerEntity
import net.minecraftforge.fml.network.PacketDistributor

object CommandSetLevel : RSMCCommand
{

    override fun register(dispatcher: CommandDispatcher<CommandSource>)
    {
        // Both the permission check and the executor are held in separate closure objects.
        val command = Commands.func_197057_a("rsmclevel")
                .requires(CommandSetLevelRegisterCommandClosure)
                .then(playerArg("player")
                        .then(wordArg("skill")
                                .then(intArg("level")
                                        .executes(CommandSetLevelRegisterCommandClosure2))))
        dispatcher.register(command)
    }

    fun setLevel(player: PlayerEntity, skillName: String, level: Int):Int
    {
        // An unknown skill name changes nothing and returns 0.
        val skill = Skills.get(skillName)

        if (skill != null)
        {
            val playerSkill = player.rsmc.skills.getSkill(skill)
            // The old level is read before setCurrentLevel, so onLevelChange receives the level
            // from before the change; the new level is not range-checked here.
            val old = playerSkill.currentLevel
            playerSkill.setCurrentLevel(level)
            playerSkill.onLevelChange(old, player)
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with(CommandSetLevelSetLevelClosure(player)), SetLevelMessage(skillName,  level))
            return 1
        }
        return 0
    }
}
