package com.teltavel.rsmc.item.buriable

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useEventCooldown
import com.teltavel.rsmc.event.skill.BuryBonesEvent
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld

/**
 * Bones: burying them gives Prayer experience for each bone ([BuryBonesEvent], which charms may change). Offered
 * on a prayer altar they give more ([sacrificeExperience]).
 */
class BonesBurialHandler(val experience: Double) : BurialHandler {

    /**
     * Offering gives 3.5 times the burial experience: bones worth 4.5 to bury give 15.75.
     */
    val sacrificeExperience get() = experience * 3.5

    override fun onBuried(world: IWorld, pos: BlockPos, entity: LivingEntity, stack: ItemStack) {
        val cooldown = entity.rsmc.skills.getSkill(Skills.PRAYER).getCooldown(20)
        // Null while the cooldown runs, and then nothing is rewarded or used. The event may change
        // the count that is rewarded.
        val event = entity.useEventCooldown("lastBuryBones") { BuryBonesEvent(entity, stack.func_190916_E(), cooldown) } ?: return
        entity.rsmc.skills.getSkill(Skills.PRAYER).addXP(experience * event.amount, entity)
        // The whole stack goes, whatever count the event rewarded.
        stack.func_190918_g(stack.func_190916_E())
    }
}
