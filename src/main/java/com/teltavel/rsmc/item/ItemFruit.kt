/*
 * Right-clicking a fruit juices it with water once the item's skill requirements pass and water is
 * held. A cancellable JuiceFruitEvent carries the fruit, water and result stacks, a batch size and
 * a cooldown, and listeners may change any of these. On the server the batch is capped by the
 * fruit and water held, then that many results are added and as many fruit and water consumed.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.JuiceFruitEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.FruitItemKit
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
import kotlin.math.min

class ItemFruit(
    properties: Properties,
    val requirements: SkillRequirements,
    private val fruitKit: FruitItemKit<*>
) : Item(properties) {

    override fun onItemRightClick(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)
        if (!requirements.checkAndNotify(player)) return stack.fail

        PlayerInventoryManager(player).let { inv ->

            val water = ItemLibrary.item_liquid_water.getStack()

            // Water is checked before the cooldown, so a player without water is not put on
            // cooldown.
            if (!inv.hasItem(water)) return sendFailureMessage(player, stack, "info.fruit.need_water", world)

            val cooldownGroup = "lastFruitJuice"

            val currentTick = player.world.gameTime

            val juiceFruitEvent = if (player.getCooldown(cooldownGroup) > currentTick)
                null
            else
                (1 + player.rsmc.skills[Skills.HERBLORE].effectiveLevel / 10).let {
                    JuiceFruitEvent(
                        player,
                        fruitKit.harvest.getStack(),
                        water,
                        fruitKit.liquid.getStack(),
                        it,
                        player.rsmc.skills.getSkill(Skills.HERBLORE).getCooldown(40)
                    )
                }.let {
                    if (MinecraftForge.EVENT_BUS.post(it))
                        null
                    else {
                        player.setCooldown(cooldownGroup, currentTick + it.cooldown)
                        it
                    }
                }

            if (juiceFruitEvent == null) return stack.fail

            if (!world.isRemote) {
                val fruitCount = inv.getCount(juiceFruitEvent.fruit)
                val waterCount = inv.getCount(juiceFruitEvent.water)

                val pairCount = min(fruitCount, waterCount)

                // Each result needs one fruit and one water: with 2 fruit, 5 water and a batch of
                // 4, two are made.
                val trueAmount = min(pairCount, juiceFruitEvent.amount)

                requirements.applyAll(player, trueAmount)

                // The event's stacks are resized to the final amount so the add and both consumes
                // move exactly that many items.
                juiceFruitEvent.result.count = trueAmount

                juiceFruitEvent.fruit.count = trueAmount

                juiceFruitEvent.water.count = trueAmount

                inv.addItem(juiceFruitEvent.result)
                inv.consumeItem(juiceFruitEvent.water)
                inv.consumeItem(juiceFruitEvent.fruit)
            }

            return stack.success
        }
    }
}
