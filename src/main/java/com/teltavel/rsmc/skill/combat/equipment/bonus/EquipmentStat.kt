/*
 * Stats that sort by statIndex alone, lowest first, and carry a display name; two stats with the
 * same index compare as equal.
 */
package com.teltavel.rsmc.skill.combat.equipment.bonus

import com.teltavel.rsmc.util.NamedObject
import net.minecraft.util.text.ITextComponent

interface EquipmentStat : NamedObject, Comparable<EquipmentStat> {
    override fun compareTo(other: EquipmentStat): Int {
        return statIndex.compareTo(other.statIndex)
    }

    /**
     * The index used to order stats.
     */
    val statIndex: Int

    val displayName: ITextComponent
}
