/*
 * Holds a list of per-skill entries, each with a skill, a minimum level and an experience amount,
 * and uses it both as an access gate and as an experience payout. Entries come from the
 * constructor pairs, with zero experience, or from chained require/reward calls that append in
 * order. Access checks pass each entry to SkillData.canAccess in insertion order, and
 * creative-mode players skip every check.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.useCooldown
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TextFormatting
import net.minecraft.util.text.TranslationTextComponent

/**
 * Collection of skill level requirements and experience rewards
 */
class SkillRequirements(vararg skills: Pair<SkillBase, Int>) : Comparable<SkillRequirements> {

    /**
     * Insertion order decides which failure getFailedRequirement reports and the order of tooltip
     * lines.
     */
    private val skillData = ArrayList<SkillData>()
    val isEmpty get() = skillData.isEmpty()
    val isNotEmpty get() = skillData.isNotEmpty()

    fun use(block: SkillData.() -> Unit) {
        skillData.forEach(block)
    }

    fun require(skill: SkillBase, level: Int, experience:Double=0.0) = require(SkillData(skill, level, experience))

    /**
     * Level 0 makes this an entry that mainly carries experience for applyAll.
     */
    fun reward(skill: SkillBase, experience:Double) = require(SkillData(skill, 0, experience))

    /**
     * Returns this so calls can be chained, and duplicates of the same skill are kept as separate
     * entries.
     */
    fun require(data: SkillData): SkillRequirements {
        skillData.add(data)
        return this
    }

    /**
     * Truncated mean of all entry levels: levels 10 and 15 average 12.5 and give 12; an empty list
     * averages to NaN, which toInt turns into 0.
     */
    val level: Int
        get() = skillData.map { it.level }.average().toInt()

    fun getRequirement(skill: SkillBase): SkillData? {
        // Matches by identity, so only the first entry for that exact SkillBase instance is
        // returned.
        return skillData.firstOrNull { it.skillBase === skill }
    }

    fun canAccess(entity: LivingEntity): Boolean {
        //Cheat to get around skill access in creative modes
        if(entity !is PlayerEntity || !entity.isCreative) {
            if (getFailedRequirement(entity) != null) return false
        }

        return true
    }

    fun getFailedRequirement(entity: LivingEntity): SkillData? {
        //Cheat to get around skill access in creative modes
        return if(entity !is PlayerEntity || !entity.isCreative) skillData.firstOrNull { !it.canAccess(entity) } else null
    }

    fun checkAndNotify(entity: LivingEntity): Boolean {
        val failure = getFailedRequirement(entity) ?: return true
        val world = entity.world

        // When the cooldown check returns true, the call still reports failure but sends no
        // message, which throttles repeated notices.
        if (entity.useCooldown("lastFailureNotify", 4 * 20)) return false

        // The message is only sent on the client side of the world.
        if (world.isRemote) {
            entity.sendMessage(failure.getFailureText())
        }
        return false
    }

    fun applyAll(entity: LivingEntity, multiplier: Number=1.0) {
        skillData.forEach { it.onComplete(entity, multiplier.toDouble()) }
    }

    fun getTextComponents(entity: LivingEntity): List<StringTextComponent> {
        return skillData.map {
            val color = if(it.canAccess(entity)) TextFormatting.GREEN else TextFormatting.RED
            // The color code is put in front of the translated text, so each line shows green when
            // met and red when not.
            StringTextComponent("$color${TranslationTextComponent("tooltip.skill.requirement", it.level, it.skillBase.displayName).formattedText}")
        }
    }

    override fun compareTo(other: SkillRequirements): Int {
        // Ordering uses the highest single level of each set, not the averaged level property.
        val maxSelf = skillData.map { it.level }.max()
        val maxOther = other.skillData.map { it.level }.max()

        return maxSelf.compareTo(maxOther)
    }

    /**
     * This runs after skillData is initialised because it comes later in the class body; moving it
     * above that declaration would leave the list null here.
     */
    init {
        skills.forEach { (skillBase, level) ->
            skillData.add(SkillData(skillBase, level, 0.0))
        }
    }
}
