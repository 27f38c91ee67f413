/*
 * Tracks an entity's experience in one skill and turns it into a level, using an exponential curve
 * up to level 100 and then 500,000 experience per level. It also keeps a temporary boost in
 * hundredths of a level. addXP syncs each gain, lets a GainExpEvent cancel or change it, reports
 * the level change to the SkillBase and runs level-up effects. boostLevel raises the boost, and
 * normalizeBoost moves it back toward zero.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.GainExpEvent
import com.teltavel.rsmc.packets.ExperienceMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.skill.milestones.SkillMilestones
import com.teltavel.rsmc.util.MutableRef

import kotlin.math.ceil
import kotlin.math.log
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sign

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.network.PacketDistributor

class Skill(val skillBase: SkillBase) {
    var totalExperience: Double = 0.0
        private set

    /**
     * Boost in hundredths of a level; levelBoost rounds it up, so 250 counts as 3 and -150 counts
     * as -1.
     */
    private var internalLevelBoost: Int = 0
    val effectiveness: Double = 1.0

    val expSinceLastLevel: Double
        get() = totalExperience - getExpForLevel(currentLevel)

    val expTilNextLevel: Double
        get() = getExpForLevel(currentLevel + 1) - totalExperience

    val effectiveLevel: Int get() = max(0, currentLevel + levelBoost)

    val currentLevel: Int
        get() {
            // Above the level-100 total, 6,000,000 experience gives 1,000,000 / 500,000 + 100 =
            // 102; below it, the curve is solved for the level and the result truncated.
            return if (totalExperience >= TOTAL_EXP_FOR_100)
                ((totalExperience - 5_000_000.0) / 500_000.0 + 100).toInt()
            else (log(totalExperience * (2.0.pow(1.0/7.0) - 1) / 24.0 / 2.0.pow(1.0/7.0) + 1.0, 2.0) * 7.0).toInt()
        }

    fun setCurrentLevel(value: Int) {
        // The extra point leaves a margin above the threshold, so the truncation in currentLevel
        // still yields value.
        totalExperience = getExpForLevel(value) + 1
    }

    val levelPercentage: Double
        get() {
            try {
                val startExp = getExpForLevel(currentLevel)
                return (totalExperience - startExp) / (getExpForLevel(currentLevel + 1) - startExp)
            } catch (e: Exception) {
                return 0.0
            }
        }

    private val levelBoost: Int get() = ceil(internalLevelBoost / 100.0).toInt()

    fun writeToNBT(nbt: CompoundNBT) {
        nbt.func_74780_a("totalExperience", totalExperience)
        nbt.func_74768_a("levelBoost", internalLevelBoost)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        totalExperience = nbt.func_74769_h("totalExperience")
        internalLevelBoost = nbt.func_74762_e("levelBoost")
    }

    fun normalizeBoost(entity: LivingEntity) {
        if (internalLevelBoost == 0) return

        // Steps one level (100) toward zero; each active prayer's onNormalize may change the step
        // through the shared ref before it is applied.
        val xpAmount = MutableRef(-internalLevelBoost.sign * 100)

        for (prayer in entity.rsmc.prayer.activePrayers)
            prayer.behavior.onNormalize(entity, skillBase, xpAmount)

        internalLevelBoost += xpAmount.value
    }

    fun clearBoost() {
        internalLevelBoost = 0
    }

    fun boostLevel(amount: Int) {
        if (amount == 0) return

        internalLevelBoost += (amount * 100)

        // A positive amount whose sum rounds above it replaces the stored boost: 300 plus
        // boostLevel(2) gives 500, which rounds to 5, then is reset to 200.
        if (amount in 1 until levelBoost)
            internalLevelBoost = amount * 100
    }

    /**
     * Equals 1 - 1/1.02^(effectiveLevel - level): 0 at equal levels, about 0.18 ten levels above,
     * negative below.
     */
    fun getEffectiveness(level: Int) = -1 / 1.02.pow(effectiveLevel - level) + 1

    // Scales the base ticks by 2 * 0.5^effectiveness
    fun getCooldown(original: Long): Long {
        return ceil(2.0 * original * 0.5.pow(effectiveness)).toLong()
    }

    fun onLevelChange(previous: Int, entity: LivingEntity) {
        skillBase.onLevelChange(previous, currentLevel, entity)
    }

    @JvmOverloads
    fun addXP(xp: Double, entity: LivingEntity, postEvent: Boolean = true) {
        // Zero gains, and PlayerEntity instances for which func_184812_l_ is true, change nothing
        // and send nothing.
        if (xp == 0.0
            || (entity is PlayerEntity && entity.func_184812_l_())
        ) {
            return
        }

        // sync with clients
        if (!entity.field_70170_p.field_72995_K
            && entity is ServerPlayerEntity
        ) {
            // Sent before the event is posted, so receivers get the raw xp even if a handler later
            // cancels or changes it.
            RSMCPacketHandler.send(
                PacketDistributor.ALL.noArg(),
                ExperienceMessage(entity.func_145782_y(), skillBase.name, xp, postEvent)
            )
        }

        // A cancelled GainExpEvent stops the gain; otherwise handlers may have replaced the amount
        // in event.exp.
        val exp = if (postEvent) {
            val event = GainExpEvent(entity, this, xp)
            if (MinecraftForge.EVENT_BUS.post(event)) return
            event.exp
        } else xp

        if (entity.field_70170_p.field_72995_K) showExpGainHUD(exp, entity)

        val oldLevel = currentLevel
        totalExperience += exp
        val newLevel = currentLevel
        // Called on every gain, even when the level is unchanged; level-up effects and milestones
        // run only on a rise and only when field_72995_K is false.
        skillBase.onLevelChange(oldLevel, newLevel, entity)
        if (entity is PlayerEntity && oldLevel < newLevel && !entity.field_70170_p.field_72995_K) {
            onLevelUp(entity, oldLevel, newLevel)
            SkillMilestones.triggerMilestones(entity, this)
        }
    }

    private fun showExpGainHUD(xp: Double, entity: LivingEntity) {
        entity.rsmc.skills.lastExpMessage = SkillMessage(this, xp, entity.field_70170_p.func_82737_E())
    }

    private fun onLevelUp(player: PlayerEntity, previousLevel: Int, currentLevel: Int) {
        FireworkHelper.spawnSkillRockets(player, skillBase)

        player.func_145747_a(
            TranslationTextComponent(
                "info.skill.level_up",
                currentLevel,
                skillBase.displayName,
            )
        )

        val guides = skillBase.skillGuide.getAllGuides()
        // The list difference leaves guides with previousLevel < level <= currentLevel, e.g.
        // levels 6 and 7 when going from 5 to 7.
        val oldGuides = guides.filter { it.level <= previousLevel }
        val newGuides = guides.filter { it.level <= currentLevel }
        val listDifference = newGuides - oldGuides

        if (listDifference.isNotEmpty()) {
            listDifference
                .mapNotNull { it.notification }
                .forEach { player.func_145747_a(it) }
        }
    }

    companion object {
        private val TOTAL_EXP_FOR_100 = getExpForLevel(100)

        /**
         * Level 0 needs 1, level 7 about 255.6 (one doubling of the 2^(level/7) term), and level
         * 102 needs 6,000,000.
         */
        private fun getExpForLevel(level: Int): Double =
            if (level > 100) (level - 100) * 500000.0 + 5_000_000.0
            else (24.0 * 2.0.pow(1 / 7.0) * (2.0.pow(level / 7.0) - 1)
                    / (2.0.pow(1 / 7.0) - 1) + 1)
    }
}
