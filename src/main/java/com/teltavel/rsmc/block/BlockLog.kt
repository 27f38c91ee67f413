/*
 * Turns a player-placed log into its wood's fire when a player uses flint and steel on it. The
 * checks run in this order: the held item, whether fire can be lit here, the skill requirements,
 * and then a firemaking cooldown through a MakeFireEvent. Only after all of them pass is the block
 * swapped, the fire's owner set, the requirements applied and the tool damaged.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.data.useEventCooldown
import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.data.rsmc
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Items
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.World

/**
 * A log placed by a player. Lit with flint and steel by a player who meets [lightRequirements], it becomes the
 * wood's fire.
 */
class BlockLog(
    properties: Properties,
    particles: BlockAnimateTick,
    val lightRequirements: SkillRequirements,
    private val wood: WoodItemKit<*>
) : BlockLogBase(properties, particles) {

    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        val held = player.func_184586_b(hand)
        if (held.func_77973_b() != Items.field_151033_d) return false
        if (!BlockFire.canLightFire(world, pos)) return false
        // This check runs on the client too, so a player who fails it gets an unhandled click on
        // both sides.
        if (!lightRequirements.checkAndNotify(player)) return false
        // From here on only the server acts.
        if (world.field_72995_K) return true

        // The cooldown comes from the player's Firemaking skill, with 40 as the base value.
        val cooldown = player.rsmc.skills.getSkill(Skills.FIREMAKING).getCooldown(40)
        // When useEventCooldown gives null, the log stays as it is but the click still counts as
        // handled.
        player.useEventCooldown("lastFireLit") { MakeFireEvent(player, cooldown) } ?: return true

        // The fire block must be placed before the next line, because that line looks up the tile
        // entity the new block created at pos.
        world.func_175656_a(pos, wood.fire.func_176223_P())
        (world.func_175625_s(pos) as? TileEntityFire)?.setOwner(player)
        // Requirements are applied only once the fire is actually placed.
        lightRequirements.applyAll(player)
        // Damages the tool by 1. The callback shows the item breaking in the hand that was used.
        held.func_222118_a(1, player) { it.func_213334_d(hand) }
        return true
    }
}
