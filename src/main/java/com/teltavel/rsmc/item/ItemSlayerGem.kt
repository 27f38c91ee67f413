package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.screen.ScreenSlayer
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.client.Minecraft
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.world.World

/** A slayer gem: used by a player with its Slayer level, it offers the slayer tasks of its tier ([name]) on its screen. */
class ItemSlayerGem(properties: Properties, private val requirements: SkillRequirements, private val name: String) : Item(properties) {

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        if (!requirements.checkAndNotify(player)) return stack.fail
        // The task list is refreshed on one side, while the client side, which owns Minecraft,
        // opens the screen for the same tier. Both sides report success.
        if (!world.field_72995_K) player.rsmc.slayer.updateTasks(name, player)
        else Minecraft.func_71410_x().func_147108_a(ScreenSlayer(name))
        return stack.success
    }
}
