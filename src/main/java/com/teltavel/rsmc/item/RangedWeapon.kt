package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.EntityProjectileBase
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.world.World

/** A weapon that fires projectiles: bows, crossbows and thrown weapons. */
interface RangedWeapon : RightClickAttackProvider {
    /**
     * Speed given to each projectile as RangedWeaponHelper shoots it.
     */
    val velocity: Float

    /**
     * False stops the shot before the cooldown is checked.
     */
    fun canUseWeapon(stack: ItemStack, world: World, entity: LivingEntity): Boolean

    fun createProjectile(world: World, entity: LivingEntity): EntityProjectileBase
}
