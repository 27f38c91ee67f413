/*
 * Adds the rsmctrim command, which sets or clears the trim colour on the item in the sender's main
 * hand. trimItem parses a hex colour and returns 1 on success, or 0 if the colour cannot be
 * parsed.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.item.setTrimColor
import com.mojang.brigadier.CommandDispatcher
import java.awt.Color
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.Hand

object CommandTrimItem : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        val command = Commands.func_197057_a("rsmctrim")
                .requires(CommandTrimItemRegisterAClosure).then(wordArg("color")
                .executes(CommandTrimItemRegisterAClosure2))

        dispatcher.register(command)
    }

    fun trimItem(player: PlayerEntity, color: String): Int {
        val item = player.func_184586_b(Hand.MAIN_HAND)
        // "remove" in any letter case clears the trim.
        if(color.equals("remove", true)) {
            setTrimColor(item, null)
            return 1
        }

        // A missing leading '#' is added, so "ff0000" becomes "#ff0000", which Color.decode turns
        // into rgb -65536 (0xFFFF0000, alpha included).
        val hexColor = if(color[0] == '#') color else "#$color"

        val rgb = try {
            Color.decode(hexColor).rgb
        } catch (e: NumberFormatException) {
            // Text that does not parse returns 0 and leaves the item unchanged.
            return 0
        }

        setTrimColor(item, rgb)

        return 1
    }
}
