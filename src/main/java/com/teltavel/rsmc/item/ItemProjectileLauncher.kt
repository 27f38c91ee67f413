/*
 * Defines a ranged launcher whose firing depends on the equipped ammo. canUseWeapon validates the
 * ammo slot. On use, the stack goes to RangedWeaponHelper.useAttack with AimedProjectileHeading,
 * and only if that succeeds are held items damaged and the ammo stack handed to onPlayerUse.
 * createProjectile builds the entity from the equipped ammo's ItemAmmo, and its cast throws if
 * that slot holds any other item.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.AimedProjectileHeading
import com.teltavel.rsmc.entity.EntityProjectileBase
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.combat.weaponDetails
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.world.World

/**
 * projectileType must equal the ammo's projectileType for canUseWeapon to pass, while velocity and
 * attackTime stay fixed for each instance.
 */
open class ItemProjectileLauncher(properties: Properties, private val projectileType: ProjectileType, override val velocity: Float, private val attackTime: Long) : Item(properties), RangedWeapon {
    override fun getAttackTime(stack: ItemStack) = attackTime

    /**
     * Checks run in order: empty ammo, non-ammo item, unmet equip requirements, then projectile
     * type mismatch. Each check that fails stops the method with false.
     */
    override fun canUseWeapon(stack: ItemStack, world: World, entity: LivingEntity): Boolean {
        val ammo = entity.rsmc.equipment.inventory.ammo

        if (ammo.func_190926_b()) {
            entity.sendMessage("info.bow.no_ammo", world)
            return false
        }

        val ammoItem = ammo.func_77973_b() as? ItemAmmo ?: run {
            entity.sendMessage("info.bow.not_ammo", world)
            return false
        }

        // Requirements apply only when the ammo has equipment details and requirements. No message
        // is sent from here when checkAndNotify fails.
        ammo.equipmentDetails?.getEquipRequirements(ammo)?.let {
            if (!it.checkAndNotify(entity)) {
                return false
            }
        }

        if (ammoItem.projectileType == projectileType) {
            return true
        }

        // Reached only when the ammo is a valid ItemAmmo but of another projectile type.
        entity.sendMessage("info.bow.invalid_ammo", world)
        return false
    }

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)

        //Check to see if we can fire
        if (!RangedWeaponHelper.useAttack(stack, player, world, AimedProjectileHeading)) {
            // A refused attack returns fail before any damage or ammo handling happens.
            return stack.fail
        }

        // Held items take 1 damage only when the world flag is false.
        if (!world.field_72995_K) {
            player.rsmc.equipment.damageHeldItems(1, player, hand)
        }
        // The ammo stack, not the launcher, is what onPlayerUse receives here.
        val ammo = player.rsmc.equipment.inventory.ammo
        RangedWeaponHelper.onPlayerUse(this, ammo, player, world)
        return stack.success
    }

    override fun createProjectile(world: World, entity: LivingEntity): EntityProjectileBase {
        val equippedAmmo = entity.rsmc.equipment.inventory.ammo
        return (equippedAmmo.func_77973_b() as ItemAmmo).createEntity(world, entity)
    }

    override fun getEquipmentSlot(stack: ItemStack): EquipmentSlotType? {
        // With no weapon details or preferred hand, no slot is returned.
        return when(stack.weaponDetails?.preferredHand) {
            Hand.MAIN_HAND -> EquipmentSlotType.MAINHAND
            Hand.OFF_HAND -> EquipmentSlotType.OFFHAND
            null -> null
        }
    }
}
