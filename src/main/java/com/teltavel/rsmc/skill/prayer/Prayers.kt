/*
 * Builds every prayer as a property of an iterable registry, then adds a guide entry for each one
 * to the prayer skill's guide. Three helpers share one shape: each gates a Prayer on a prayer
 * level, passes 1/den, attaches a behavior and registers the result. Boost prayers raise one
 * skill, protect prayers guard one combat type as overhead prayers, and basic prayers take any
 * behavior.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.guide.PrayerGuide
import com.teltavel.rsmc.util.IterableObject

object Prayers : IterableObject<Prayer>() {

    /**
     * Boosts come in tiers, passed to PrayerBoostSkill as amounts: 0.05 for low, 0.10 for medium
     * and 0.15 for high.
     */
    val defence_low = boost("defence_low", 1, 1.2, Skills.DEFENCE, 0.05)
    val strength_low = boost("strength_low", 4, 1.2, Skills.STRENGTH, 0.05)
    val attack_low = boost("attack_low", 7, 1.2, Skills.ATTACK, 0.05)
    val ranged_low = boost("ranged_low", 8, 1.2, Skills.RANGED, 0.05)
    val magic_low = boost("magic_low", 9, 1.2, Skills.MAGIC, 0.05)

    val defence_med = boost("defence_med", 10, 0.6, Skills.DEFENCE, 0.10)
    val strength_med = boost("strength_med", 13, 0.6, Skills.STRENGTH, 0.10)
    val attack_med = boost("attack_med", 16, 0.6, Skills.ATTACK, 0.10)

    val rapid_restore = basic("rapid_restore", 19, 3.6, PrayerRapidRestore)
    val rapid_heal = basic("rapid_heal", 22, 1.8, PrayerRapidHeal)

    val ranged_med = boost("ranged_med", 26, 0.6, Skills.RANGED, 0.10)
    val magic_med = boost("magic_med", 27, 0.6, Skills.MAGIC, 0.10)

    val defence_high = boost("defence_high", 28, 0.3, Skills.DEFENCE, 0.15)
    val strength_high = boost("strength_high", 31, 0.3, Skills.STRENGTH, 0.15)
    val attack_high = boost("attack_high", 34, 0.3, Skills.ATTACK, 0.15)

    val magic_protect = protect("magic_protect", 37, 0.3, CombatTypes.magic)
    val ranged_protect = protect("ranged_protect", 40, 0.3, CombatTypes.ranged)
    val melee_protect = protect("melee_protect", 43, 0.3, CombatTypes.melee)

    val ranged_high = boost("ranged_high", 44, 0.3, Skills.RANGED, 0.15)
    val magic_high = boost("magic_high", 45, 0.3, Skills.MAGIC, 0.15)

    /**
     * Retribution and smite reject any overhead prayer in isCompatible, and that covers these
     * three and the protect prayers.
     */
    val retribution = basic("retribution", 46, 1.2, PrayerRetribution, true)
    val redemption = basic("redemption", 49, 0.6, PrayerRedemption, true)
    val smite = basic("smite", 52, 0.2, PrayerSmite, true)
    val preserve = basic("preserve", 55, 1.8, PrayerPreserve)

    /**
     * Master prayers apply one amount to several skills: chivalry gives 0.2 to attack, strength
     * and defence, and the later ones give 0.25.
     */
    val chivalry = basic("chivalry", 60, 0.2, PrayerMaster(arrayOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE), 0.2))
    val piety = basic("piety", 70, 0.15, PrayerMaster(arrayOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE), 0.25))
    val rigour = basic("rigour", 74, 0.15, PrayerMaster(arrayOf(Skills.RANGED, Skills.DEFENCE), 0.25))
    val augury = basic("augury", 77, 0.15, PrayerMaster(arrayOf(Skills.MAGIC, Skills.DEFENCE), 0.25))

    /**
     * Kotlin runs this block after all the property initializers above it, so every prayer is
     * registered before the loop runs. A prayer declared below this block would get no guide
     * entry.
     */
    init {
        for (prayer in this) {
            val guide = PrayerGuide(prayer)
            Skills.PRAYER.skillGuide.addGuide(guide, "guide.prayer.prayers.category")
        }
    }

    /**
     * den is inverted before use, so a smaller den gives a larger value: 1.2 becomes about 0.83
     * and 0.3 becomes about 3.33.
     */
    private fun boost(name: String, level: Int, den: Double, skill: SkillBase, amount: Double): Prayer {
        return register(Prayer(
            name, SkillRequirements().require(Skills.PRAYER, level),
            1 / den,
            PrayerBoostSkill(skill, amount)
        ))
    }

    /**
     * Always marks the prayer as overhead, whereas boost passes no overhead argument at all.
     */
    private fun protect(name: String, level: Int, den: Double, type: CombatType): Prayer {
        return register(Prayer(
            name, SkillRequirements().require(Skills.PRAYER, level),
            1 / den,
            PrayerProtect(type),
            overhead = true
        ))
    }

    /**
     * overhead defaults to false; pass true for prayers that must count as overhead in
     * compatibility checks.
     */
    private fun basic(name: String, level: Int, den: Double, behavior: PrayerBehavior, overhead: Boolean = false): Prayer {
        return register(Prayer(
            name, SkillRequirements().require(Skills.PRAYER, level),
            1 / den,
            behavior,
            overhead
        ))
    }

}
