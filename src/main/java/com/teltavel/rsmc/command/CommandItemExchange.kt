/*
 * Adds the operator-only rsmcexchange command, which takes a count and a value and posts an
 * exchange offer for one copy of the item in the sender's main hand. The command's executor passes
 * the sender's player and both integers to postOffer, whose result becomes the command result.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.container.inventory.getWrapped
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.trading.exchange.ItemExchange
import com.mojang.brigadier.CommandDispatcher
import java.util.UUID
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.Hand

object CommandItemExchange : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        // Needs permission level 2; both integer arguments must be given before the command runs.
        val command = Commands.func_197057_a("rsmcexchange")
                .requires { it.func_197034_c(2) }
                .then(
                        intArg("count")
                                .then(
                                        intArg("value")
                                                .executes {
                                                    val entity = it.source.func_197035_h()
                                                    postOffer(entity, getInt(it, "count"), getInt(it, "value"))
                                                }
                                )

                )

        dispatcher.register(command)
    }

    fun postOffer(player: PlayerEntity, count: Int, value: Int): Int {
        // Works on a copy cut down to one item, so the held stack is not changed; the offered
        // amount comes from count instead.
        val stack = player.func_184586_b(Hand.MAIN_HAND).func_77946_l().apply { func_190920_e(1) }
        // An empty hand posts nothing and returns 0.
        if (stack.func_190926_b()) return 0
        // The copy goes through ItemBanknote.tryUnnote and back to a real stack, which is again
        // cut to one before it is posted.
        val cloned = ItemBanknote.tryUnnote(stack.func_77946_l().getWrapped()).toRealStack().stack.apply { func_190920_e(1) }

        ItemExchange.postOffer(
            cloned,
            count,
            value,
            UUID(0,0)
        )
        // Returns 1 as the success result for the command.
        return 1
    }
}
