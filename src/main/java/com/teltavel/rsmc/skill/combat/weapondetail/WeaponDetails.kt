package com.teltavel.rsmc.skill.combat.weapondetail

import net.minecraft.item.ItemStack
import net.minecraft.util.Hand

interface WeaponDetails {
    /**
     * The hand the weapon gives its full stats in.
     */
    val preferredHand: Hand

    /**
     * Takes the stack, so answers may differ between stacks of one item.
     */
    fun isTwoHanded(stack: ItemStack): Boolean

    /**
     * Ticks between two melee attacks with this weapon.
     */
    fun getMeleeAttackTime(stack: ItemStack): Long
}
