/*
 * Cleans grimy herbs when the player right-clicks one. The player must meet the item's skill
 * requirements and be off the "lastHerbClean" cooldown, and a CleanHerbEvent is posted that
 * listeners can cancel or change. The server then swaps up to event.amount grimy herbs in the
 * inventory for the same number of clean ones.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge

class ItemHerbGrimy(
        properties: Properties,
        val requirements: SkillRequirements,
        private val herb: HerbItemKit
): Item(properties) {
    override fun onItemRightClick(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)

        // checkAndNotify runs on both sides, so a player who misses a requirement gets a fail
        // result before any cooldown is read or set.
        if(!requirements.checkAndNotify(player))
            return stack.fail

        val key = "lastHerbClean"
        // The cooldown is stored as an absolute game time; the event amount is one plus a tenth of
        // effective Herblore level, so level 25 gives 1 + 2 = 3.
        val now = player.world.gameTime

        // no event while on cooldown; a cancelled event starts no cooldown
        val event = if(player.getCooldown(key) > now) null else CleanHerbEvent(
                player,
                herb.harvest.stack,
                herb.clean.stack,
                1 + player.rsmc.skills[Skills.HERBLORE].effectiveLevel / 10,
                player.rsmc.skills.getSkill(Skills.HERBLORE).getCooldown(40L)).takeUnless { MinecraftForge.EVENT_BUS.post(it) }?.also {
            // Reads the cooldown back from the event after posting, so any value a listener left
            // on the event is the one that is used.
            player.setCooldown(key, now + it.cooldown)
        }

        if(event != null) {
            // Only the server changes the inventory, while both sides return success.
            if(!world.isRemote) {
                val inventory = PlayerInventoryManager(player)
                // Caps the amount at the grimy herbs actually held: with 2 held and an amount of
                // 3, only 2 are cleaned.
                val amount = inventory.getCount(event.grimyHerb).coerceAtMost(event.amount)

                requirements.applyAll(player, amount)

                // Both stacks get the capped count, so the clean output always matches the grimy
                // input that is consumed.
                event.grimyHerb.count = amount
                event.cleanHerb.count = amount

                inventory.addItem(event.cleanHerb)
                inventory.consumeItem(event.grimyHerb)
            }

            return stack.success
        }

        return stack.fail
    }
}
