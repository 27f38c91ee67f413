/*
 * Derives armour bonuses for one combat type from a numeric tier: each getter returns a lambda
 * that overwrites fixed keys in a caller-supplied stat map and leaves other entries untouched.
 * Positive stats come from a linear formula in tier cut to an Int by toInt, which truncates toward
 * zero; penalties are constants. Keys come from the type and from its strength and weakness types,
 * and if two of them resolve to the same stat the later assignment wins. Nothing is computed until
 * a lambda runs, and each run recomputes.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

class StatHelper(
    private val tier: Double,
    private val type: CombatType
) {

    /**
     * Tier 3 gives power 1 (from 1.93) and defence 10 (from 10.75).
     */
    fun getBootStats(): (MutableMap<EquipmentStat, Int>) -> Unit = {
        it[type.power.stat] = (0 + (0.6436 * tier)).toInt()
        it[type.defence.stat] = (3.8557 + (2.2984 * tier)).toInt()
        it[type.strength.defence.stat] = (3.8557 + (2.2984 * tier)).toInt()
        it[type.strength.accuracy.stat] = -1
        it[type.weakness.accuracy.stat] = -3
        it[type.weakness.defence.stat] = -1
    }

    /**
     * Tier 2 gives defence 26, from 26.92.
     */
    fun getLegsStats(): (MutableMap<EquipmentStat, Int>) -> Unit = {
        it[type.defence.stat] = (8.0963 + (9.4114 * tier)).toInt()
        it[type.strength.defence.stat] = (8.0963 + (9.4114 * tier)).toInt()
        it[type.strength.accuracy.stat] = -11
        it[type.weakness.accuracy.stat] = -21
        it[type.weakness.defence.stat] = -4
    }

    /**
     * Tier 1 gives defence 34, from 34.05.
     */
    fun getChestStats(): (MutableMap<EquipmentStat, Int>) -> Unit = {
        it[type.defence.stat] = (19.445 + (14.605 * tier)).toInt()
        it[type.strength.defence.stat] = (19.445 + (14.605 * tier)).toInt()
        it[type.strength.accuracy.stat] = -15
        it[type.weakness.accuracy.stat] = -30
        it[type.weakness.defence.stat] = -6
    }

    /**
     * Unlike the full helm, this sets no strength-accuracy penalty; tier 2 gives 12, from 12.64.
     */
    fun getHeadStats(): (MutableMap<EquipmentStat, Int>) -> Unit = {
        it[type.defence.stat] = (3.1451 + (4.7493 * tier)).toInt()
        it[type.strength.defence.stat] = (3.1451 + (4.7493 * tier)).toInt()
        it[type.weakness.accuracy.stat] = -3
        it[type.weakness.defence.stat] = -1
    }

    /**
     * One value goes to four stats; tier 2 gives 5, from 5.42.
     */
    fun getGloveStats(): (MutableMap<EquipmentStat, Int>) -> Unit = {
        it[type.accuracy.stat] = (3.2173 + (1.1001 * tier)).toInt()
        it[type.defence.stat] = (3.2173 + (1.1001 * tier)).toInt()
        it[type.power.stat] = (3.2173 + (1.1001 * tier)).toInt()
        it[type.strength.defence.stat] = (3.2173 + (1.1001 * tier)).toInt()
        it[type.strength.accuracy.stat] = -2
        it[type.weakness.accuracy.stat] = -3
        it[type.weakness.defence.stat] = -1
    }

    /**
     * Tier 1 gives defence 15, from 15.88.
     */
    fun getShieldStats(): (MutableMap<EquipmentStat, Int>) -> Unit = {
        it[type.defence.stat] = (7.3969 + (8.4834 * tier)).toInt()
        it[type.strength.defence.stat] = (7.3969 + (8.4834 * tier)).toInt()
        it[type.strength.accuracy.stat] = -3
        it[type.weakness.accuracy.stat] = -8
        it[type.weakness.defence.stat] = -1
    }

    /**
     * Uses the glove formula but sets only the two defence stats and a single penalty.
     */
    fun getCapeStats(): (MutableMap<EquipmentStat, Int>) -> Unit = {
        it[type.defence.stat] = (3.2173 + (1.1001 * tier)).toInt()
        it[type.strength.defence.stat] = (3.2173 + (1.1001 * tier)).toInt()
        it[type.weakness.defence.stat] = -3
    }

    /**
     * Tier 1 gives defence 10, from 10.36.
     */
    fun getFullHelmStats(): (MutableMap<EquipmentStat, Int>) -> Unit = {
        it[type.defence.stat] = (3.8303 + (6.5276 * tier)).toInt()
        it[type.strength.defence.stat] = (3.8303 + (6.5276 * tier)).toInt()
        it[type.weakness.accuracy.stat] = -6
        it[type.strength.accuracy.stat] = -3
        it[type.weakness.defence.stat] = -1
    }

    /**
     * Defence and strength defence use different formulas here; tier 1 gives 26 and 21.
     */
    fun getLightBodyStats(): (MutableMap<EquipmentStat, Int>) -> Unit = {
        it[type.defence.stat] = (13.811 + (12.983 * tier)).toInt()
        it[type.strength.defence.stat] = (9.5857 + (12.007 * tier)).toInt()
        it[type.weakness.accuracy.stat] = -15
        it[type.weakness.defence.stat] = -3
    }
}
