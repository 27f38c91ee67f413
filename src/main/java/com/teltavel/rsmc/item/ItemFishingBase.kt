/*
 * Handles right-clicking a fishing tool at a fluid source block. It looks up the weighted catch
 * recipes for that spot and narrows them to those the player may access. The attempt is then gated
 * on a per-player cooldown and a cancellable CatchFishEvent, whose attempts, effectiveness and
 * cooldown listeners may change before they are read. On the server each attempt draws one
 * weighted recipe, and each drawn recipe's results go into the inventory before its completion
 * hook runs.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.CatchFishEvent
import com.teltavel.rsmc.recipe.fishing.EmptyFishingRecipe
import com.teltavel.rsmc.recipe.fishing.FishingRecipe
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.RayTraceContext
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import kotlin.math.max
import kotlin.math.pow

class ItemFishingBase(properties: Properties) : Item(properties) {

    override fun onItemRightClick(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {

        val stack = player.getHeldItem(hand)
        // SOURCE_ONLY lets the trace stop on fluid source blocks, so aiming at water yields that
        // block's position; a miss fails the use.
        val result = rayTrace(world, player, RayTraceContext.FluidMode.SOURCE_ONLY)

        if (result !is BlockRayTraceResult) return stack.fail

        val pos = result.pos

        val allCatchesInArea = FishingRecipes.findMatchingRecipes(world, pos, stack)

        // An empty list and a list whose first entry is an EmptyFishingRecipe count the same; only
        // the first entry is examined.
        if (checkEmpty(allCatchesInArea)) return sendFailureMessage(
            player,
            stack,
            "info.fishing.cant_use_here",
            world
        )

        val itemsPlayerCanCatch = allCatchesInArea.filter { it.theObject.canPlayerAccess(player) }

        if (checkEmpty(itemsPlayerCanCatch)) return sendFailureMessage(
            player,
            stack,
            "info.fishing.cant_catch_here",
            world
        )

        // Effectiveness scales the weighted draw: level 50 with a stat bonus of 10 gives 0.5 ×
        // 1.01^10 ≈ 0.55.
        val skillEffectiveness = player.rsmc.skills[Skills.FISHING].effectiveLevel / 100f
        val bonusEffectiveness = 1.01.pow(CombatCalculator.getStatBonus(player, Skills.FISHING)).toFloat()
        val totalEffectiveness = skillEffectiveness * bonusEffectiveness

        val cooldownGroup = "lastFishCatch"

        val currentTick = player.world.gameTime

        // The stored cooldown is the tick before which fishing stays blocked, and a cancelled
        // event also yields null without setting one. Attempts use integer division, so level 45
        // gives 1 + 2 = 3.
        val catchFishEvent = if (player.getCooldown(cooldownGroup) > currentTick)
            null
        else
            (1 + player.rsmc.skills[Skills.FISHING].effectiveLevel / 20).let {
                CatchFishEvent(
                    player,
                    totalEffectiveness,
                    it,
                    player.rsmc.skills.getSkill(Skills.FISHING).getCooldown(80)
                )
            }.let {
                if (MinecraftForge.EVENT_BUS.post(it))
                    null
                else {
                    player.setCooldown(cooldownGroup, currentTick + it.cooldown)
                    it
                }
            }

        if (catchFishEvent == null) return stack.fail

        // Both sides reach this point with the cooldown already set, but only the server rolls
        // catches and changes the inventory.
        if (world.isRemote) return stack.success

        val fishItems = Array(catchFishEvent.attempts) {

            val rand = player.rng
            // Negative effectiveness from a listener is clamped to zero before the draw.
            val effectiveness = max(catchFishEvent.effectiveness, 0f)

            // A draw can yield nothing, so failed attempts drop out and only catches remain.
            WeightedObjects.getRandomItem(rand, itemsPlayerCanCatch, effectiveness)?.theObject
        }.filterNotNull()

        if (fishItems.isEmpty()) return sendFailureMessage(player, stack, "info.fishing.failure")

        PlayerInventoryManager(player).let { inv ->

            fishItems.forEach {
                it.getResult(player.rng).forEach { item ->

                    inv.addItem(item)
                }

                it.onRecipeCompleted(player)
            }
        }

        return stack.success
    }

    private fun checkEmpty(list: List<WeightedObject<FishingRecipe>>): Boolean =
        list.isEmpty() || list.first().theObject is EmptyFishingRecipe
}
