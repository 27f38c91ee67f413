/*
 * Decides whether one living entity may attack another under the player-versus-player flags. When
 * an attack between two distinct players is allowed, it stamps both of them with a "lastPVP"
 * cooldown.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

object CombatHelper {
    /**
     * Returns true unless both are distinct players and one has pvpFlag off. The attacker's flag
     * is checked first, so at most one message is sent, and only when world.field_72995_K is true.
     */
    fun checkPVP(attacker: LivingEntity, target: LivingEntity, world: World): Boolean {
        if (attacker !is PlayerEntity) {
            return true
        }
        if (target !is PlayerEntity) {
            return true
        }
        if (target == attacker) {
            return true
        }
        if (!attacker.rsmc.pvpFlag) {
            if (world.field_72995_K) {
                attacker.func_145747_a(TranslationTextComponent("info.combat.not_pvp"))
            }
            return false
        }
        if (!target.rsmc.pvpFlag) {
            if (world.field_72995_K) {
                attacker.func_145747_a(TranslationTextComponent("info.combat.target_not_pvp", target.func_145748_c_()))
            }
            return false
        }
        // Reached only when both players have pvpFlag set.
        setPVPTimer(attacker)
        setPVPTimer(target)
        return true
    }

    private fun setPVPTimer(player: PlayerEntity) {
        // The stored value is func_82737_E() plus 5*60*20 = 6000.
        player.setCooldown( "lastPVP", player.field_70170_p.func_82737_E() + 5 * 60 * 20L)
    }
}
