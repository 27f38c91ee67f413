/*
 * Totals combat stats over armour slots, the custom equipment inventory and held items. Also
 * collects passive effects, applies durability damage, and saves the inventory and fighting style
 * to NBT. Held items are handled apart from worn items. In stat totals a held weapon is scaled by
 * hand, while passive effects from held items are counted in full. The two mutable parts are
 * inventory and fightingStyle, and writeToNBT and readFromNBT must use the same keys for both.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.container.inventory.InventoryEquipment
import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.combat.passiveEffect
import com.teltavel.rsmc.skill.combat.weaponDetails
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyles
import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.Hand

class Equipment(parent: RSMCData) {
    /**
     * Its cape, gloves, neck, hand and ammo stacks feed into the stat totals, and its cape and
     * gloves take armour damage.
     */
    val inventory = InventoryEquipment(parent)

    var fightingStyle: FightingStyle = FightingStyles.getControlled()

    /**
     * Returns nine stacks: four armour slots and five inventory slots. Held items are left out so
     * that getTotalWorn can add them through getHandStat.
     */
    private fun getWornItems(entity: LivingEntity) = arrayOf(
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

    /**
     * Adds the two held stacks, so passive effects on held items count whichever hand holds them.
     */
    private fun getEquippedItems(entity: LivingEntity) = getWornItems(entity) + arrayOf(
        entity.func_184614_ca(),
        entity.func_184592_cb()
    )

    /**
     * For example, a helmet giving 4, a main-hand weapon giving 6 in its preferred hand, and an
     * off-hand weapon giving 6 that prefers the main hand add up to 4 + 6 + 3 = 13.
     */
    fun getTotalWorn(
        entity: LivingEntity,
        stat: EquipmentStat
    ) = getWornItems(entity).sumBy { item ->
        getStat(
            entity, stat, item
        )
    } + getHandStat(
        entity, stat, Hand.MAIN_HAND
    ) + getHandStat(
        entity, stat, Hand.OFF_HAND
    )

    /**
     * Stacks without a passive effect add nothing, and if no stack has one the result is 0.0.
     */
    fun getPassiveBoost(entity: LivingEntity, target: LivingEntity, stat: EquipmentStat) =
        getEquippedItems(entity).mapNotNull { it.passiveEffect }.sumByDouble {
            it.getBoost(entity, target, stat)
        }

    /**
     * Runs block once for each passive effect, with the effect as receiver, in the order of
     * getEquippedItems.
     */
    fun triggerPassive(entity: LivingEntity, block: PassiveEffect.() -> Unit) =
        getEquippedItems(entity).mapNotNull { it.passiveEffect }.forEach(block)

    private fun damageArmor(amount: Int, entity: LivingEntity, slotType: EquipmentSlotType) =
        entity.func_184582_a(slotType).func_222118_a(amount, entity) { it.func_213361_c(slotType) }

    fun damageArmor(amount: Int, entity: LivingEntity) {
        damageArmor(amount, entity, EquipmentSlotType.HEAD)
        damageArmor(amount, entity, EquipmentSlotType.CHEST)
        damageArmor(amount, entity, EquipmentSlotType.LEGS)
        damageArmor(amount, entity, EquipmentSlotType.FEET)
        // The cape's callback is given the chest slot type, and the gloves' callback is given both
        // hands.
        inventory.cape
            .func_222118_a(amount, entity) { it.func_213361_c(EquipmentSlotType.CHEST) }
        inventory.gloves.func_222118_a(amount, entity) {
            it.func_213334_d(Hand.MAIN_HAND)
            it.func_213334_d(Hand.OFF_HAND)
        }
    }

    fun damageHeldItems(amount: Int, entity: LivingEntity, hand: Hand) {
        val item = entity.func_184586_b(hand)
        item.func_222118_a(amount, entity) { it.func_213334_d(hand) }
        val otherHand = if (hand == Hand.MAIN_HAND) Hand.OFF_HAND else Hand.MAIN_HAND
        val otherItem = entity.func_184586_b(otherHand)
        // The other-hand stack is damaged only if it has weaponDetails.
        val secondaryItem = if (otherItem.weaponDetails != null) otherItem else null
        secondaryItem?.func_222118_a(amount, entity) { it.func_213334_d(otherHand) }
    }

    /**
     * Returns 0 if the item has no equipmentDetails or if the entity does not meet its equip
     * requirements.
     */
    private fun getStat(entity: LivingEntity, stat: EquipmentStat, item: ItemStack) =
        item.equipmentDetails
            ?.takeIf { it.getEquipRequirements(item).canAccess(entity) }
            ?.get(stat, item)
            ?: 0

    private fun getHandStat(entity: LivingEntity, stat: EquipmentStat, hand: Hand): Int {
        val item = entity.func_184586_b(hand)
        // A held stack without weaponDetails gives 0 here, even if it has equipmentDetails.
        return item.weaponDetails?.run {
            val statValue = getStat(entity, stat, item)
            // Negative values are kept in full. Positive values are halved with integer division
            // when the weapon is outside its preferred hand, so 7 becomes 3.
            if (statValue < 0) statValue else statValue / if (preferredHand != hand) 2 else 1
        } ?: 0
    }

    fun writeToNBT(nbt: CompoundNBT) {
        // readFromNBT reads back the same "equipment" key.
        writeToNBT(nbt, inventory, "equipment", InventoryEquipment::write)
        nbt.func_74778_a("fightingStyle", fightingStyle.getName())
    }

    fun readFromNBT(nbt: CompoundNBT) {
        inventory.read(nbt.func_74775_l("equipment"))
        // Reads the name that getName wrote and maps it back to a style.
        fightingStyle = FightingStyles.getFightingStyle(nbt.func_74779_i("fightingStyle"))
    }

    fun cycleFightingStyle(direction: Int) {
        fightingStyle = fightingStyle.cycle(direction)
    }

    /** Writes [t] into a fresh compound and stores it in [nbt] under [key]. */
    private inline fun <T> writeToNBT(nbt: CompoundNBT, t: T, key: String, write: (T, CompoundNBT) -> Unit) {
        val tag = CompoundNBT()
        write(t, tag)
        nbt.func_218657_a(key, tag)
    }

}
