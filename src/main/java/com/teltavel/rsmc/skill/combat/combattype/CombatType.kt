/*
 * Models a combat style that rolls hit damage and hands out experience to skills. Its power
 * attribute drives damage: getEffectivePower and the equipment stat bonus feed
 * calculateMaxWithoutAmount, whose result calculateDamage turns into a random roll. splitExp sends
 * experience to the skills of all three attributes. The strength and weakness types are supplied
 * lazily, and subclasses may override calculateDamage to use the incoming amount.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.util.NamedObject
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import kotlin.math.floor

open class CombatType(override val name: String, val experience: Double, val accuracy: CombatAttribute,
                      val power: CombatAttribute, val defence: CombatAttribute,
                      getStrength: () -> CombatType, getWeakness: () -> CombatType) : NamedObject {

    /**
     * The supplier runs on first read rather than during construction, so it may return a type
     * that is created after this one.
     */
    val strength by lazy(getStrength)
    val weakness by lazy(getWeakness)

    val displayName: ITextComponent
        get() = TranslationTextComponent("combat.${name}")

    fun calculateMaxWithoutAmount(attacker: LivingEntity, victim: LivingEntity, special: SpecialAttack?): Int {
        //TODO investigate ranged and magic
        val effectivePower = getEffectivePower(attacker)
        val bonus = CombatCalculator.getStatBonus(attacker, power.stat)
        // Example: effectivePower 50 and bonus 20 give 1.3 + 5 + 2 + 1000/640 = 9.8625.
        val baseDamage = 1.3 + (effectivePower / 10) + (bonus / 10) + (effectivePower * bonus / 640)
        val passive = attacker.rsmc.equipment.getPassiveBoost(attacker, victim, power.stat)
        val active = special?.getBoost(attacker, victim, power.stat) ?: 0.0
        // Continuing the example with no passive or active boost, floor(9.8625) = 9, so max is 90;
        // only a floored value of 0 or less reaches the branch below.
        val max = floor(baseDamage * (1 + passive + active)).toInt() * 10
        if (max <= 1) {
            LOGGER.warn("calculated negative max damage from the following:")
            LOGGER.warn("\tattacker: $attacker")
            LOGGER.warn("\tvictim: $victim")
            LOGGER.warn("\tspecial: $special")
            LOGGER.warn("\teffectivePower: $effectivePower")
            LOGGER.warn("\tbonus: $bonus")
            LOGGER.warn("\tbaseDamage: $baseDamage")
            LOGGER.warn("\tpassive: $passive")
            LOGGER.warn("\tactive: $active")
            LOGGER.warn("\tmax: $max")
            return 1
        }
        return max
    }

    /**
     * Calculates the damage based on the max "can hit" in melee combat.
     */
    open fun calculateDamage(attacker: LivingEntity, victim: LivingEntity, amount: Float, special: SpecialAttack?): Float {
        val max = calculateMaxWithoutAmount(attacker, victim, special)
        // nextInt(max) yields 0 until max, so the hit lies in 1..max; the amount argument is
        // ignored here.
        return attacker.func_70681_au().nextInt(max) + 1f
    }

    //calculates the effective power from the effective level, prayer bonuses and the fighting style.
    fun getEffectivePower(entity: LivingEntity): Double {
        val effectiveLevel = entity.rsmc.skills[power.skill].effectiveLevel
        val prayer = entity.rsmc.prayer.getBonus(entity, power.skill)
        val style = entity.rsmc.equipment.fightingStyle.power
        // Example: effective level 60, prayer bonus 0.1 and style 3 give floor(66.0 + 3) = 69.
        return floor(effectiveLevel * (prayer + 1) + style)
    }

    fun splitExp(exp: Double, entity: LivingEntity) {
        // Totals are summed per skill before any addXP call, so a skill shared by two attributes
        // gets one combined grant.
        val exps = HashMap<SkillBase, Double>()
        addExp(exps, accuracy, exp)
        addExp(exps, power, exp)
        addExp(exps, defence, exp)
        val skills = entity.rsmc.skills
        exps.forEach { (skill, amount) -> skills[skill].addXP(amount, entity) }
    }

    private fun addExp(map: MutableMap<SkillBase, Double>, attribute: CombatAttribute, exp: Double) {
        val (skill, _, split) = attribute
        // Each attribute adds exp divided by its split, so for splits 3/3/3 each skill gets a
        // third.
        map[skill] = (map[skill] ?: 0.0) + exp / split
    }
}
