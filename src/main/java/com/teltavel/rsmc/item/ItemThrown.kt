/*
 * Defines a thrown weapon that needs no separate ammo, so canUseWeapon always returns true.
 * createProjectile takes an entity from the constructor's projectileProvider and stamps this
 * item's color on it, and velocity is fixed at 2. The use handler follows the launcher's path:
 * useAttack with AimedProjectileHeading, held-item damage when the world flag is false, then
 * onPlayerUse. Unlike the launcher, it passes the held stack itself to onPlayerUse.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.AimedProjectileHeading
import com.teltavel.rsmc.entity.EntityProjectileBase
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.world.World

class ItemThrown(properties: Properties, private val color: Int, private val attackTime: Long, private val projectileProvider: (World, LivingEntity) -> EntityProjectileBase) : Item(properties), RangedWeapon {
    override fun getAttackTime(stack: ItemStack) = attackTime

    override fun canUseWeapon(stack: ItemStack, world: World, entity: LivingEntity) = true

    /**
     * Every projectile the provider returns is recoloured, overriding whatever color it was
     * created with.
     */
    override fun createProjectile(world: World, entity: LivingEntity) = projectileProvider.invoke(world, entity).apply {
        color = this@ItemThrown.color
    }

    override val velocity get() = 2f

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        if (!RangedWeaponHelper.useAttack(stack, player, world, AimedProjectileHeading)) {
            return stack.fail
        }
        if (!world.field_72995_K) {
            player.rsmc.equipment.damageHeldItems(1, player, hand)
        }
        // The thrown stack serves as the ammo argument, since the weapon is its own ammunition.
        RangedWeaponHelper.onPlayerUse(this, stack, player, world)
        return stack.success
    }
}
