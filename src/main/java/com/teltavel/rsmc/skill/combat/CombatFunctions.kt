/*
 * Keeps per-Item combat data in five file-private hash maps and exposes each map as an extension
 * property: read-write on Item, read-only on ItemStack, where the lookup goes through the stack's
 * item. The weapon and equipment builders write into these maps. Each one builds a
 * StaticEquipmentDetails from skill requirements plus a stat-filling lambda, and the weapon
 * variants also store a StaticWeaponDetails. Keys are Item instances, so every stack of one item
 * sees the same entries, and registering an item again replaces its earlier data.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.StaticEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand

private val passiveEffects = HashMap<Item, PassiveEffect>()
private val specialAttacks = HashMap<Item, SpecialAttack>()
private val equipment = HashMap<Item, EquipmentDetails>()
private val weapons = HashMap<Item, WeaponDetails>()
private val combatTypes = HashMap<Item, CombatType>()

/**
 * Assigning null removes the item's entry through MapDelegate, so reads then return null.
 */
var Item.combatType: CombatType? by MapDelegate(combatTypes)
/**
 * Unlike the sibling stack properties, this reads through the Item extension rather than the map,
 * which gives the same result.
 */
val ItemStack.combatType: CombatType? get() = this.func_77973_b().combatType
var Item.specialAttack: SpecialAttack? by MapDelegate(specialAttacks)
val ItemStack.specialAttack: SpecialAttack? get() = specialAttacks[this.func_77973_b()]
var Item.passiveEffect: PassiveEffect? by MapDelegate(passiveEffects)
val ItemStack.passiveEffect: PassiveEffect? get() = passiveEffects[this.func_77973_b()]
var Item.equipmentDetails: EquipmentDetails? by MapDelegate(equipment)
val ItemStack.equipmentDetails: EquipmentDetails? get() = equipment[this.func_77973_b()]
var Item.weaponDetails: WeaponDetails? by MapDelegate(weapons)
val ItemStack.weaponDetails: WeaponDetails? get() = weapons[this.func_77973_b()]


/**
 * Writes equipment details first and then weapon details, so every item registered here also has
 * equipment details; isTwo, attackTime and preferredHand go straight into StaticWeaponDetails.
 */
fun Item.weapon(
    skill: SkillBase,
    level: Int,
    attackTime: Long,
    isTwo: Boolean = false,
    preferredHand: Hand = Hand.MAIN_HAND,
    setup: MutableMap<EquipmentStat, Int>.() -> Unit
) {
    this.equipment(skill, level, setup)
    this.weaponDetails = StaticWeaponDetails(isTwo, attackTime, preferredHand)
}
/**
 * Same as the single-skill form, but requires every skill-level pair in the array.
 */
fun Item.weapon(
    skills: Array<Pair<SkillBase, Int>>,
    attackTime: Long,
    isTwo: Boolean = false,
    preferredHand: Hand = Hand.MAIN_HAND,
    setup: MutableMap<EquipmentStat, Int>.() -> Unit
) {
    this.equipment(skills, setup)
    this.weaponDetails = StaticWeaponDetails(isTwo, attackTime, preferredHand)
}
fun Item.equipment(
    skill: SkillBase,
    level: Int,
    setup: MutableMap<EquipmentStat, Int>.() -> Unit
) {
    // The requirement set holds only this one skill at this level.
    this.equipmentDetails = StaticEquipmentDetails(SkillRequirements().require(skill, level), setup)
}
fun Item.equipment(
    skills: Array<Pair<SkillBase, Int>>,
    setup: MutableMap<EquipmentStat, Int>.() -> Unit
) {
    // The spread operator passes the array's pairs to SkillRequirements as varargs.
    this.equipmentDetails = StaticEquipmentDetails(SkillRequirements(*skills), setup)
}
