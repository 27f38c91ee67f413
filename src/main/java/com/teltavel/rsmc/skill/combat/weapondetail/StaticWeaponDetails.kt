/*
 * Weapon details fixed at construction: every stack gets the same two-handedness, melee attack
 * time and preferred hand.
 */
package com.teltavel.rsmc.skill.combat.weapondetail

import net.minecraft.item.ItemStack
import net.minecraft.util.Hand

class StaticWeaponDetails(
    private val isTwo: Boolean,
    private val attackTime: Long,
    override val preferredHand: Hand
) : WeaponDetails {

    override fun isTwoHanded(stack: ItemStack) = isTwo

    override fun getMeleeAttackTime(stack: ItemStack) = attackTime
}
