/*
 * Builds the four items of one named set from one shared Item.Properties and registers each
 * through pre as item_<name>_<piece>. The armour pieces take item_bar_ancient and renderers whose
 * models come from the models supplier, which is called only when a renderer asks, so the models
 * need not exist at construction. postInit runs the caller's setup, then stamps the kit's
 * combatType on every piece.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.skill.combat.combatType
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/**
 * The set of a Barrows brother: a weapon and three armour pieces. [setup] gives them their stats once the
 * registries are filled; wearing all four makes the set's passive effect (on the weapon) work.
 */
class BarrowsItemKit(
    name: String,
    val combatType: CombatType,
    models: () -> BarrowsArmorModels,
    private val setup: (BarrowsItemKit) -> Unit,
    weaponFactory: (Item.Properties) -> Item = ::ItemMeleeWeapon
) : ItemKit(name, 1f) {

    /**
     * One Properties object, from the barrowsItems group with MAX_USES, is shared by all four
     * pieces.
     */
    private val props = ItemGroups.barrowsItems.props.func_200918_c(MAX_USES)

    /**
     * weaponFactory defaults to the ItemMeleeWeapon constructor; any factory given still receives
     * the shared props.
     */
    val weapon: Item = weaponFactory(props).pre("item_${name}_weapon")
    val head: Item = ItemArmor(props, EquipmentSlot.HEAD, ItemLibrary.item_bar_ancient,
        UndecoratedEquipmentRenderer("barrows_${name}_head") { models().main }).pre("item_${name}_head")
    val body: Item = ItemArmor(props, EquipmentSlot.CHEST, ItemLibrary.item_bar_ancient,
        UndecoratedEquipmentRenderer("barrows_${name}_body") { models().main }).pre("item_${name}_body")
    val legs: Item = ItemArmor(props, EquipmentSlot.LEGS, ItemLibrary.item_bar_ancient,
        UndecoratedEquipmentRenderer("barrows_${name}_legs") { models().legs }).pre("item_${name}_legs")

    /**
     * A getter, so each read builds a new array of the four items, in weapon, head, body, legs
     * order.
     */
    val pieces get() = arrayOf(weapon, head, body, legs)

    override fun postInit() {
        // setup runs first; stamping afterwards means the kit's combatType replaces any combat
        // type setup put on the pieces.
        setup(this)
        pieces.forEach { it.combatType = combatType }
    }

    /** Whether the entity holds the weapon and wears the three armour pieces. */
    fun hasFullSet(entity: LivingEntity): Boolean =
        entity.func_184614_ca().func_77973_b() == weapon &&
            entity.func_184582_a(EquipmentSlotType.HEAD).func_77973_b() == head &&
            entity.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == body &&
            entity.func_184582_a(EquipmentSlotType.LEGS).func_77973_b() == legs

    /** Dresses a brother in his set. */
    fun equipToEntity(entity: LivingEntity) {
        // The four slots filled here are the ones hasFullSet checks, each with a new single-item
        // stack.
        entity.func_184201_a(EquipmentSlotType.MAINHAND, ItemStack(weapon))
        entity.func_184201_a(EquipmentSlotType.HEAD, ItemStack(head))
        entity.func_184201_a(EquipmentSlotType.CHEST, ItemStack(body))
        entity.func_184201_a(EquipmentSlotType.LEGS, ItemStack(legs))
    }

    private companion object {
        const val MAX_USES = 1500
    }
}
