/*
 * Declares the twenty-four skills as registered SkillBase values, each with a name, a colour pair
 * from Colors.Skill, a coordinate pair (three rows of eight), an index and a level-change
 * callback. Every skill is built through skill(), which registers it and attaches an overview
 * guide. The init block then gives the five combat skills a fighting-styles guide as well. Only
 * constitution and prayer override the default callback.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.Colors.Skill
import com.teltavel.rsmc.entity.MaxHealthModifier
import com.teltavel.rsmc.skill.guide.SkillOverviewGuide
import com.teltavel.rsmc.skill.guide.TitledBasicGuide
import com.teltavel.rsmc.util.IterableObject
import net.minecraft.entity.LivingEntity

object Skills : IterableObject<SkillBase>() {
    val ATTACK = skill("attack", Skill.attack, 0 to 0, 0)
    val STRENGTH = skill("strength", Skill.strength, 0 to 1, 3)
    val DEFENCE = skill("defence", Skill.defence, 0 to 2, 6)
    val RANGED = skill("ranged", Skill.ranged, 0 to 3, 1)
    val MAGIC = skill("magic", Skill.magic, 0 to 4, 2)
    /**
     * On a level change constitution first updates the entity's maximum health, then passes ten
     * per level gained to func_70691_i, so going from 10 to 12 passes 20f and a drop passes a
     * negative amount.
     */
    val CONSTITUTION = skill("constitution", Skill.constitution, 0 to 5, 9) { oldLevel: Int, newLevel: Int, entity: LivingEntity ->
        MaxHealthModifier.updateMaxHealth(entity)
        entity.func_70691_i((newLevel - oldLevel) * 10f)
    }
    val PRAYER = skill("prayer", Skill.prayer, 0 to 6, 10, SkillsPRAYERClosure)
    val SUMMONING = skill("summoning", Skill.summoning, 0 to 7, 11)
    val FARMING = skill("farming", Skill.farming, 1 to 0, 14)
    val FISHING = skill("fishing", Skill.fishing, 1 to 1, 20)
    val MINING = skill("mining", Skill.mining, 1 to 2, 12)
    val HUNTER = skill("hunter", Skill.hunter, 1 to 3, 18)
    val WOODCUTTING = skill("woodcutting", Skill.woodcutting, 1 to 4, 13)
    val AGILITY = skill("agility", Skill.agility, 1 to 5, 25)
    val SLAYER = skill("slayer", Skill.slayer, 1 to 6, 24)
    val THIEVING = skill("thieving", Skill.thieving, 1 to 7, 27)
    val HERBLORE = skill("herblore", Skill.herblore, 2 to 0, 17)
    val COOKING = skill("cooking", Skill.cooking, 2 to 1, 23)
    val SMITHING = skill("smithing", Skill.smithing, 2 to 2, 15)
    val RUNECRAFTING = skill("runecrafting", Skill.runecrafting, 2 to 3, 26)
    val CRAFTING = skill("crafting", Skill.crafting, 2 to 4, 21)
    val FLETCHING = skill("fletching", Skill.fletching, 2 to 5, 19)
    val FIREMAKING = skill("firemaking", Skill.firemaking, 2 to 6, 16)
    val CONSTRUCTION = skill("construction", Skill.construction, 2 to 7, 22)

    /**
     * Kotlin runs initializers in declaration order, so this runs after every skill above exists
     * and the fighting-styles guide is added after each combat skill's overview guide.
     */
    init {
        // combat skills
        for (combatSkill in arrayOf(ATTACK, STRENGTH, DEFENCE, RANGED, MAGIC)) {
            combatSkill.skillGuide.addGuide(TitledBasicGuide("guide.combat.fighting_styles.title", combatSkill, "guide.combat.fighting_styles.description"))
        }
    }

    /**
     * Registers the skill, then adds an overview guide keyed from the name, e.g.
     * "guide.attack.overview"; skills given no callback use SkillsSkillClosure.
     */
    private fun skill(name: String, colors: Pair<Int, Int>, coordinates: Pair<Int, Int>, index: Int, onLevelChange: (Int, Int, LivingEntity) -> Unit = SkillsSkillClosure) = register(SkillBase(name, colors, coordinates, index, onLevelChange)).also {
        it.skillGuide.addGuide(SkillOverviewGuide(it, "guide.$name.overview"))
    }
}
