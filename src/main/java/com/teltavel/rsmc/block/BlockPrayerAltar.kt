/*
 * Using the altar with bones posts a SacrificeItemEvent under a cooldown. It then turns up to the
 * event's amount of the held bones into Prayer experience, scaled by the altar's wood tier.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useEventCooldown
import com.teltavel.rsmc.event.skill.SacrificeItemEvent
import com.teltavel.rsmc.item.buriable.BonesBurialHandler
import com.teltavel.rsmc.item.buriable.BurialHandlers
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.World

/**
 * A prayer altar of a wood: bones offered on it give Prayer experience ([SacrificeItemEvent]), more on altars of
 * finer wood.
 */
class BlockPrayerAltar(properties: Properties, private val wood: WoodItemKit<*>) : Block(properties) {

    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        val held = player.func_184586_b(hand)
        // Only items whose burial handler is a BonesBurialHandler are accepted; anything else
        // leaves the click unhandled.
        val bones = BurialHandlers.getHandler(held.func_77973_b()) as? BonesBurialHandler ?: return false
        // The client only reports success; the event, experience and item use happen on the
        // server.
        if (world.field_72995_K) return true

        val prayer = player.rsmc.skills.getSkill(Skills.PRAYER)
        val event = player.useEventCooldown("lastSacrifice") {
            // The event starts with an amount of 1 and a Prayer cooldown from base 20.
            // event.amount is read back afterwards, so the amount the event holds after posting
            // decides how many bones are offered.
            SacrificeItemEvent(player, 1, prayer.getCooldown(20))
        } ?: return true

        // Capped at the stack size, so a larger event amount never uses more bones than are held.
        val offered = minOf(event.amount, held.func_190916_E())
        // Experience is sacrificeExperience times the number offered times (1 + tierValue / 10).
        // For example, with a multiplier of 2, offering 3 bones of sacrificeExperience 5 gives 30.
        prayer.addXP(bones.sacrificeExperience * offered * (1 + wood.tierValue / 10), player)
        // Exactly the number that earned experience is removed from the held stack.
        held.func_190918_g(offered)
        return true
    }
}
