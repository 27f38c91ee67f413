/*
 * Registers the rsmccharm command with one word argument; its requirement is
 * CommandTrimItemRegisterAClosure, the same func_197034_c(2) test as the other commands here.
 * Running it passes the source's func_197035_h() player and the word to charmItem, whose 0 or 1
 * becomes the command's result.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.StringArgumentType
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.setCharm
import com.teltavel.rsmc.magic.charm.Charms
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.Hand

/** `/rsmccharm <charm>`: puts the named charm on the jewellery held in the main hand (operators only). */
object CommandCharmItem : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        dispatcher.register(Commands.func_197057_a("rsmccharm")
            .requires(CommandTrimItemRegisterAClosure)
            .then(wordArg("charm").executes { charmItem(it.source.func_197035_h(), StringArgumentType.getString(it, "charm")) }))
    }

    /**
     * Returns 1 only when the main-hand stack's item is an ItemJewelry and Charms has an entry for
     * name. Every other case returns 0 before setCharm is reached, so the stack keeps whatever
     * charm it had.
     */
    fun charmItem(player: PlayerEntity, name: String): Int {
        val stack = player.func_184586_b(Hand.MAIN_HAND)
        if (stack.func_77973_b() !is ItemJewelry) return 0
        val charm = Charms[name] ?: return 0
        setCharm(stack, charm)
        return 1
    }
}
