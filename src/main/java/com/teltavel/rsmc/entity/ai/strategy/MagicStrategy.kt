/*
 * Lets a mob fight with spells. A spell is picked lazily from the mob's variant and cached in
 * nextSpell, so canUse and attack act on the same choice. Movement is handed to the StrafeMovement
 * passed in.
 */
package com.teltavel.rsmc.entity.ai.strategy

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.skill.prayer.Prayers
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.MobEntity

class MagicStrategy(private val entity: MobEntity, private val movement: StrafeMovement) : CombatStrategy {

    private var nextSpell: MagicSpell? = null

    private fun getNextAttack(target: LivingEntity): MagicSpell? {
        if (nextSpell == null) {
            nextSpell = entity.rsmc.variant?.selectSpell(entity.getWrapped(), target.getWrapped(), WorldWrapper(entity.field_70170_p), entity.func_70681_au())
        }
        return nextSpell
    }

    override fun canUse(target: LivingEntity): Boolean {
        return getNextAttack(target) != null && !target.rsmc.prayer.activePrayers.contains(Prayers.magic_protect)
    }

    override fun attack(target: LivingEntity): Boolean {

        getNextAttack(target)?.let {
            // The cache is cleared only when castMobSpell reports success, so a failed cast
            // retries the same spell; attack returns true in both cases.
            if (MagicUtils.castMobSpell(entity, target, it)) {
                nextSpell = null
            }
            return true
        }

        return false
    }

    override fun move(target: LivingEntity): Boolean {
        movement.move(target)
        return true
    }
}
