/*
 * Holds named bonus sets, each a function that writes fixed values into a map of equipment stat to
 * bonus that the caller passes in. The map is filled in place, and put replaces any value already
 * stored for a key rather than adding to it. So if two sets are applied to one map, the later
 * set's values win wherever their keys overlap.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object CharmStats {
    /**
     * Gives 10 to accuracy in each of the three combat styles and leaves defence, power and prayer
     * unset.
     */
    val accuracy: (MutableMap<EquipmentStat, Int >) -> Unit = {
        it.put(EquipmentStats.accuracyMelee, 10)
        it.put(EquipmentStats.accuracyMagic, 10)
        it.put(EquipmentStats.accuracyRanged, 10)
    }
    val defence: (MutableMap<EquipmentStat, Int >) -> Unit = {
        it.put(EquipmentStats.defenceMelee, 10)
        it.put(EquipmentStats.defenceMagic, 10)
        it.put(EquipmentStats.defenceRanged, 10)
    }
    val strength: (MutableMap<EquipmentStat, Int >) -> Unit = {
        it.put(EquipmentStats.powerMelee, 10)
        it.put(EquipmentStats.powerMagic, 10)
        it.put(EquipmentStats.powerRanged, 10)
    }
    /**
     * Spreads a smaller 6 over all nine accuracy, defence and power stats and adds 1 prayer: 54
     * combat points in total, against 30 for each single-category set.
     */
    val power: (MutableMap<EquipmentStat, Int >) -> Unit = {
        it.put(EquipmentStats.accuracyMelee, 6)
        it.put(EquipmentStats.accuracyMagic, 6)
        it.put(EquipmentStats.accuracyRanged, 6)
        it.put(EquipmentStats.defenceMelee, 6)
        it.put(EquipmentStats.defenceMagic, 6)
        it.put(EquipmentStats.defenceRanged, 6)
        it.put(EquipmentStats.powerMelee, 6)
        it.put(EquipmentStats.powerMagic, 6)
        it.put(EquipmentStats.powerRanged, 6)
        it.put(Skills.PRAYER, 1)
    }
    /**
     * Favours accuracy (10) over power (6) and defence (3) in each style, with 3 prayer.
     */
    val glory: (MutableMap<EquipmentStat, Int >) -> Unit = {
        it.put(EquipmentStats.accuracyMelee, 10)
        it.put(EquipmentStats.accuracyMagic, 10)
        it.put(EquipmentStats.accuracyRanged, 10)
        it.put(EquipmentStats.defenceMelee, 3)
        it.put(EquipmentStats.defenceMagic, 3)
        it.put(EquipmentStats.defenceRanged, 3)
        it.put(EquipmentStats.powerMelee, 6)
        it.put(EquipmentStats.powerMagic, 6)
        it.put(EquipmentStats.powerRanged, 6)
        it.put(Skills.PRAYER, 3)
    }
    /**
     * Has the highest defence (15 per style) and prayer (5) of these sets.
     */
    val fury: (MutableMap<EquipmentStat, Int >) -> Unit = {
        it.put(EquipmentStats.accuracyMelee, 10)
        it.put(EquipmentStats.accuracyMagic, 10)
        it.put(EquipmentStats.accuracyRanged, 10)
        it.put(EquipmentStats.defenceMelee, 15)
        it.put(EquipmentStats.defenceMagic, 15)
        it.put(EquipmentStats.defenceRanged, 15)
        it.put(EquipmentStats.powerMelee, 8)
        it.put(EquipmentStats.powerMagic, 8)
        it.put(EquipmentStats.powerRanged, 8)
        it.put(Skills.PRAYER, 5)
    }

}
