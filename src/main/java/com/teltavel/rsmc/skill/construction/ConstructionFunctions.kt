/*
 * Registers blocks as Construction-skill buildables. addConstruction attaches a level and
 * experience place requirement, stores per-item ConstructionData in a shared map keyed by
 * func_199767_j(), and adds an entry to the skill's guide under a category key. The construction
 * property and getConstructionData read that same map, so they only see blocks registered before
 * they are called.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.setPlaceRequirement
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide

import net.minecraft.block.Block
import net.minecraft.util.IItemProvider
import net.minecraft.util.text.TranslationTextComponent

/**
 * Shared by every function here, with one entry per item provider; nothing here removes entries.
 */
private val dataMap = hashMapOf<IItemProvider, ConstructionData>()

fun Block.addConstruction(level: Int, exp: Double, category: String,
                          nailValueRequired: Int, prefabBlock: Boolean = true,
                          craftTime: Int = 10) {

    val req = SkillRequirements().require(Skills.CONSTRUCTION, level, exp)

    setPlaceRequirement(this, req)

    // A second registration for the same key throws IllegalArgumentException, but
    // setPlaceRequirement above has already run by then.
    require(!dataMap.containsKey(this.func_199767_j())) { "${this.func_199767_j().registryName} is already registered" }
    dataMap[func_199767_j()] = ConstructionData(category, nailValueRequired,
        prefabBlock, craftTime)

    val stack = getStack(this)

    val guide = ItemGuide(level, stack,
        TranslationTextComponent("guide.construction.notification", stack.func_200301_q()),
        TranslationTextComponent("guide.construction.description", stack.func_200301_q()),
        TranslationTextComponent("guide.construction.nail_value", nailValueRequired))
    // A category of "walls" gives the key guide.construction.category.walls.
    Skills.CONSTRUCTION.skillGuide.addGuide(guide, "guide.construction.category.$category")
}

/**
 * Null for any provider never passed through addConstruction.
 */
val IItemProvider.construction: ConstructionData?
    get() = dataMap[this.func_199767_j()]

/**
 * Copies the values into a new set, so later registrations do not show up in an earlier result.
 */
fun getConstructionData(): Set<ConstructionData> = dataMap.values.toSet()
