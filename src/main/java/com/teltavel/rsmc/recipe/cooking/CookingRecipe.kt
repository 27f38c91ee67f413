/*
 * Checks and runs one cooking action at a station block. useRecipe tests the block, skill
 * requirements and ingredients, then applies a per-player cooldown and posts a CookItemEvent that
 * listeners may cancel or change. The client stops once the event passes. The server rolls each
 * attempt against a burn chance, applies requirements for the successes, gives outputs per success
 * and takes inputs per attempt.
 */
package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.block.CookingUtility
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.CookItemEvent
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.Random
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.MinecraftForge

class CookingRecipe(
    val requirements: SkillRequirements,
    private val noBurnLevel: Int,
    val inputs: Array<ItemStack>,
    val outputs: Array<ItemStack>,
    private val isBlockValid: (BlockState) -> Boolean
) {
    private fun hasIngredients(player: PlayerEntity): Boolean {
        val inv = PlayerInventoryManager(player)
        return inputs.all { inv.hasItem(it) }
    }
    private fun consumeInputs(player: PlayerEntity) = inputs.forEach { PlayerInventoryManager(player).consumeItem(it) }
    private fun giveOutputs(player: PlayerEntity) = outputs.forEach { PlayerInventoryManager(player).addItem(it.func_77946_l()) }

    fun useRecipe(player: PlayerEntity, state: BlockState, random: Random, trigger: ItemStack): Boolean {
        if (!isBlockValid(state)) {
            if (player.field_70170_p.field_72995_K) player.func_145747_a(TranslationTextComponent("info.cooking.wrong_station"))
            return false
        }

        val utility = state.func_177230_c() as? CookingUtility ?: return false
        val cookingSkill = player.rsmc.skills.getSkill(Skills.COOKING)

        if (!requirements.checkAndNotify(player)) return false
        if (!hasIngredients(player)) {
            if (player.field_70170_p.field_72995_K) player.func_145747_a(TranslationTextComponent("info.cooking.ingredients"))
            return false
        }

        val timeStamp = "lastCookTime"
        val time = player.field_70170_p.func_82737_E()
        // No event is made while the stored cooldown is later than the world time. Otherwise
        // attempts is 1 plus effective cooking level / 20, so level 45 gives 3. A cancelled event
        // becomes null and leaves the cooldown unchanged; otherwise the cooldown is set to now
        // plus the event's cooldown.
        val event = if (player.getCooldown(timeStamp) > time) null else
            CookItemEvent(player, noBurnLevel, 1 + (player.rsmc.skills[Skills.COOKING].effectiveLevel / 20), cookingSkill.getCooldown(40))
                .takeIf { !MinecraftForge.EVENT_BUS.post(it) }?.also { player.setCooldown(timeStamp, (time + it.cooldown)) }

        event ?: return false
        // The client returns here after the cooldown is set; rolls and inventory changes happen
        // only on the server.
        if (player.field_70170_p.field_72995_K) return true

        val requirement = requirements.getRequirement(Skills.COOKING)
        val requiredLevel = requirement?.level ?: 0
        // Success chance rises linearly from 50% at the required level to 100% at the no-burn level
        val baseSuccessProb = if (event.noBurn <= requiredLevel) 1.0 else (0.5 +
                ((0.5 * (cookingSkill.effectiveLevel - requiredLevel)) / (event.noBurn - requiredLevel)))
        val successProb = utility.getModifiedSuccessRate(baseSuccessProb)

        // The event's attempts, the trigger stack count and the number of whole input sets held
        // each cap the attempts: 3, 5 and 2 give 2.
        val attempts = minOf(event.attempts, trigger.func_190916_E(), inputs.minOf { PlayerInventoryManager(player).getCount(it) / it.func_190916_E() })
        // A roll at or above successProb is a burn; every attempt, burnt or not, later consumes
        // one input set.
        val success = BooleanArray(attempts) { random.nextDouble() >= successProb }.count { !it }
        if (success < attempts) player.func_145747_a(TranslationTextComponent("info.cooking.failure"))

        requirements.applyAll(player, success)
        repeat(success) { giveOutputs(player) }
        repeat(attempts) { consumeInputs(player) }

        return true
    }
}
