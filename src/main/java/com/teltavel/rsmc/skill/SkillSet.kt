/*
 * Keeps one entity's skills, keyed by SkillBase and pre-filled with a fresh skill for every
 * registered base. It also keeps an ordered list of tracked skill bases and derives a combat level
 * from current levels. Skills missing from the map are created the first time they are looked up.
 * writeToNBT stores each skill under its base name plus a string list of tracked names, and
 * readFromNBT loads only skills already in the map.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.nbt.StringNBT
import kotlin.math.max

class SkillSet {
    private val skills = HashMap<SkillBase, Skill>()
    private val trackedSkillBases = ArrayList<SkillBase>()
    var lastExpMessage: SkillMessage? = null

    /**
     * The combat level is based on the highest combined power and accuracy from melee, ranged and magic,
     * using current levels including boosts.
     * Defence, constitution, and half of prayer and summoning add to the combat level.
     */
    private fun calculateBase(type: CombatType):Double{
        // Current levels include boosts, so a boosted skill raises the combat level.
        val accuracy = get(type.accuracy.skill).currentLevel
        val power = get(type.power.skill).currentLevel

        // Example: accuracy 40 and power 40 give 80 * 13 / 40.0 = 26.0.
        return (accuracy + power) * 13 / 40.0
    }

    val combatLevel: Int
        get() {
            val defence = get(Skills.DEFENCE).currentLevel
            val constitution = get(Skills.CONSTITUTION).currentLevel
            val prayer = get(Skills.PRAYER).currentLevel
            val summoning = get(Skills.SUMMONING).currentLevel
            // Example: defence 40, constitution 40, prayer 20 and summoning 20 give (40 + 40 + 20)
            // / 4.0 = 25.0; added to a best style of 26.0 that makes combat level 51.
            val base = ((defence + constitution + (prayer + summoning) / 2) / 4.0)

            val melee=calculateBase(CombatTypes.melee)
            val range=calculateBase(CombatTypes.ranged)
            val magic=calculateBase(CombatTypes.magic)
            // Only the strongest of melee, ranged and magic counts, and the sum is truncated to an
            // Int.
            return (base + max(melee, max(range, magic))).toInt()
        }

    //Returns the skills that are currently tracked
    val trackedSkills: List<Skill>
        get() {
            // Order follows the order in which skills were toggled on.
            return trackedSkillBases.map {
                getSkill(it)
            }
        }

    fun toggleTracked(skillBase: SkillBase) {
        if(skillBase in trackedSkillBases) {
            trackedSkillBases.remove(skillBase)
        } else {
            trackedSkillBases.add(skillBase)
        }
    }

    fun normalizeBoosts(entity: LivingEntity) {
        skills.values.forEach { it.normalizeBoost(entity) }
    }

    fun refill() {
        skills.values.forEach { it.clearBoost() }
    }

    fun getSkill(skillBase: SkillBase): Skill {
        // Bases that are not registered at construction are created here on first access and then
        // stored.
        return skills.getOrPut(skillBase) {
            skillBase.newSkill()
        }
    }

    operator fun get(skillBase: SkillBase): Skill {
        return getSkill(skillBase)
    }

    /**
     * Returns null for a name that Skills.get does not resolve.
     */
    fun get(name: String): Skill? {
        val skillBase = Skills.get(name)
        return if(skillBase != null) getSkill(skillBase) else null
    }

    fun writeToNBT(nbt: CompoundNBT) {
        skills.forEach { (skillBase, skill) ->
            val skillNBT = CompoundNBT()
            skill.writeToNBT(skillNBT)
            // Each skill is stored under its base name, beside the trackedSkills key.
            nbt.put(skillBase.name, skillNBT)
        }
        val list = ListNBT()
        trackedSkillBases.forEach {
            list.add(StringNBT(it.name))
        }
        nbt.put("trackedSkills", list)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        // Only skills already in the map are read; any other compounds stored in the NBT are
        // ignored.
        skills.forEach { (skillBase, skill) ->
            val skillNBT = nbt.getCompound(skillBase.name)
            skill.readFromNBT(skillNBT)
        }
        // Tag type 8 is the NBT string type, matching the StringNBT entries written above.
        val list = nbt.getList("trackedSkills", 8)
        for (i in 0 until list.count()) {
            val name = list.getString(i)
            // Names that no longer resolve to a skill base are skipped, and entries are added to
            // whatever list is already held.
            Skills.get(name)?.let { trackedSkillBases.add(it) }
        }
    }

    init {
        // Pre-filling every registered base means writeToNBT and readFromNBT cover all of them
        // even before they are first accessed.
        Skills.forEach {
            skills[it] = it.newSkill()
        }
    }
}
