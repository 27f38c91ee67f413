/*
 * Derives a living entity's combat numbers: the summed stats of what it wears and holds, its total
 * bonus for one stat, whether it may fight a victim, and the chance an attack hits. getWornStats
 * and getHandStats feed the private value helpers, which add each nonzero stat into one shared
 * map. calcHitChance builds an attack roll for the attacker and a defence roll for the victim
 * through getRoll, which combines level, prayer, fighting style, boosts and getStatBonus.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatAttribute
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import kotlin.math.ceil
import kotlin.math.floor

object CombatCalculator {

    /**
     * Scans the four armour slots and five rsmc equipment slots, skipping items without equipment
     * details or whose equip requirements the entity fails, then adds held items per hand.
     * Scanning both EquipmentStats and Skills lists skill bonuses beside plain stats, and the
     * result is sorted by stat.
     */
    fun getWornStats(entity: LivingEntity): List<Pair<EquipmentStat, Int>> {
        val inventory = entity.rsmc.equipment.inventory
        val toCheck = arrayOf(
            entity.func_184582_a(EquipmentSlotType.HEAD),
            entity.func_184582_a(EquipmentSlotType.CHEST),
            entity.func_184582_a(EquipmentSlotType.LEGS),
            entity.func_184582_a(EquipmentSlotType.FEET),
            inventory.cape,
            inventory.gloves,
            inventory.neck,
            inventory.hand,
            inventory.ammo
        )
        val stats = mutableMapOf<EquipmentStat, Int>()

        for (item in toCheck) {
            val equipment = item.equipmentDetails ?: continue
            if (!equipment.getEquipRequirements(item).canAccess(entity)) continue
            getWornValues(stats, item, equipment, EquipmentStats)
            getWornValues(stats, item, equipment, Skills)
        }

        for (hand in Hand.values()) {
            getHandStats(entity, hand, stats)
        }

        return stats.toList().sortedBy { it.first }
    }

    private fun getHandStats(entity: LivingEntity, hand: Hand, stats: MutableMap<EquipmentStat, Int>) {
        val item = entity.func_184586_b(hand)
        // A held item counts only with both weapon and equipment details and met requirements.
        val weapon = item.weaponDetails ?: return
        val equipment = item.equipmentDetails ?: return
        if (!equipment.getEquipRequirements(item).canAccess(entity)) return

        // if you don't have the preferred hand, while dual weilding, then your bonuses are `1/2`
        val bonusDivider = if (weapon.preferredHand == hand) 1 else 2

        getHandValues(stats, item, equipment, bonusDivider, EquipmentStats)
        getHandValues(stats, item, equipment, bonusDivider, Skills)
    }

    private fun getWornValues(stats: MutableMap<EquipmentStat, Int>, item: ItemStack, equipment: EquipmentDetails, iterable: Iterable<EquipmentStat>) {
        for (stat in iterable) {
            val statValue = equipment[stat, item]
            if (statValue != 0) {
                addStatValue(stats, stat, statValue)
            }
        }
    }

    /**
     * Negative values apply in full while positive ones are integer-divided, so in the
     * non-preferred hand 7 becomes 3 but -4 stays -4.
     */
    private fun getHandValues(stats: MutableMap<EquipmentStat, Int>, item: ItemStack, equipment: EquipmentDetails, bonusDivider: Int, iterable: Iterable<EquipmentStat>) {
        for (stat in iterable) {
            val statValue = equipment[stat, item]
            if (statValue != 0) {
                addStatValue(stats, stat, if (statValue < 0) statValue else statValue / bonusDivider)
            }
        }
    }

    private fun addStatValue(stats: MutableMap<EquipmentStat, Int>, stat: EquipmentStat, statValue: Int) {
        stats[stat] = (stats[stat] ?: 0) + statValue
    }

    fun getStatBonus(entity: LivingEntity, stat: EquipmentStat): Int {
        val rsmc = entity.rsmc
        // The variant adds its bonus for the stat, or 0 when there is no variant or no entry.
        return rsmc.equipment.getTotalWorn(entity, stat) + (rsmc.variant?.bonuses?.get(stat) ?: 0)
    }

    fun canAttackerFight(attacker: LivingEntity, victim: LivingEntity): Boolean {
        // Only player attackers are restricted: they may not fight a victim whose persistent data
        // yields true from func_74767_n for "WasSpawned".
        if (attacker !is PlayerEntity) return true

        return !victim.persistentData.func_74767_n("WasSpawned")
    }

    fun calcHitChance(attacker: LivingEntity, victim: LivingEntity, combatType: CombatType, special: SpecialAttack?): Double {
        val attack = getRoll(attacker, victim, special, combatType.accuracy, FightingStyle::accuracy)
        // The defence roll swaps the two entities and never takes a special attack.
        val defense = getRoll(victim, attacker, null, combatType.defence, FightingStyle::defense)

        // Rolls of 50 attack and 100 defence give 50 / 202 ≈ 0.25; 100 attack and 50 defence give
        // 1 - 52 / 202 ≈ 0.74. Equal rolls take this first branch, so the chance stays below one
        // half.
        return if (defense >= attack) {
            attack / (2 * (defense + 1))
        } else {
            1 - (defense + 2) / (2 * (attack + 1))
        }
    }

    private fun getRoll(entity: LivingEntity, target: LivingEntity, special: SpecialAttack?, attribute: CombatAttribute, getStyle: (FightingStyle) -> Double): Double {
        val (skill, stat) = attribute
        val rsmc = entity.rsmc
        val level = rsmc.skills[skill].effectiveLevel
        val prayer = rsmc.prayer.getBonus(entity, skill)
        val style = rsmc.equipment.fightingStyle.let(getStyle)
        val passive = rsmc.equipment.getPassiveBoost(entity, target, stat)
        val active = special?.getBoost(entity, target, stat) ?: 0.0
        // the prayer-boosted level is rounded up, the modified level rounded down
        val effectiveLevel = ceil(level * (1 + prayer)) + style + 8
        val effectiveLevelWithModifier = floor(effectiveLevel * (1 + passive + active))
        return effectiveLevelWithModifier * (getStatBonus(entity, stat) + 64)
    }
}
