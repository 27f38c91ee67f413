/*
 * Keeps two global registries of SkillRequirements, one for breaking and one for placing. Both are
 * keyed by the Item obtained from an IItemProvider, so different providers that resolve to the
 * same Item share one entry.
 */
package com.teltavel.rsmc.skill

import net.minecraft.item.Item
import net.minecraft.util.IItemProvider

object BlockRequirements {

    /**
     * Setting an Item that already has an entry replaces it. Get and remove return null when no
     * entry exists.
     */
    private val removal = hashMapOf<Item, SkillRequirements>()
    private val placement = hashMapOf<Item, SkillRequirements>()

    fun setBreakRequirements(item: IItemProvider, requirements: SkillRequirements) {
        removal[item.func_199767_j()] = requirements
    }

    fun setPlaceRequirement(item: IItemProvider, requirements: SkillRequirements) {
        placement[item.func_199767_j()] = requirements
    }

    fun getBreakRequirements(item: IItemProvider): SkillRequirements? {
        return removal[item.func_199767_j()]
    }

    fun getPlaceRequirements(item: IItemProvider): SkillRequirements? {
        return placement[item.func_199767_j()]
    }

    fun removeBreakRequirement(item: IItemProvider): SkillRequirements? {
        return removal.remove(item.func_199767_j())
    }

    fun removePlaceRequirement(item: IItemProvider): SkillRequirements? {
        return placement.remove(item.func_199767_j())
    }
}
