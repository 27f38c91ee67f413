/*
 * Runs only when the held item and the clicked block both match. The skill requirements and then
 * the ingredients are checked before anything changes, and the requirements are applied only after
 * the result has run.
 */
package com.teltavel.rsmc.recipe.world

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.block.Block
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * [item] used on [block] takes [consumed] from the player, then [result] acts on the world and the player
 */
class SimpleWorldRecipe(
    private val requirements: SkillRequirements,
    private val block: Block,
    private val item: Item,
    private val consumed: Array<ItemStack>,
    private val result: (World, BlockPos, PlayerEntity) -> Unit
) : WorldRecipe {

    override fun apply(world: World, pos: BlockPos, stack: ItemStack, player: PlayerEntity): Boolean {
        if (stack.func_77973_b() != item) return false
        if (world.func_180495_p(pos).func_177230_c() != block) return false
        // Reached only once the cheaper item and block checks pass, so checkAndNotify is not
        // called for unrelated clicks.
        if (!requirements.checkAndNotify(player)) return false

        val inventory = PlayerInventoryManager(player)
        // Every ingredient is checked before any is taken, so one missing ingredient leaves the
        // inventory untouched.
        if (consumed.any { !inventory.hasItem(it) }) return false
        consumed.forEach { inventory.consumeItem(it) }

        // The result runs after the ingredients are taken and before the requirements are applied.
        result(world, pos, player)
        requirements.applyAll(player)
        return true
    }
}
