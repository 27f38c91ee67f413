/*
 * Builds one tier of leather materials and ranged gear from a tier value, a tint colour and a
 * biome list. The constructor creates a hide item and a leather item, then five armour pieces, a
 * buckler and a cloak. Each gear item is given that leather item and tinted with the same colour.
 * Level, experience, durability and wear requirement are all derived from the tier value. postInit
 * then ties the leather's value to the hide's, attaches requirements, stats and the ranged combat
 * type to every gear item, and adds a guide entry.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.item.equipment.DecoratedEquipmentRenderer
import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.GuideHelper
import com.teltavel.rsmc.library.item.colors.ArmorColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.combatType
import com.teltavel.rsmc.skill.combat.weapon
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.util.ItemValueMappers

import net.minecraft.item.Item
import net.minecraft.util.Hand
import net.minecraft.world.biome.Biome

/**
 * The reciprocal of the tier goes to ItemKit, so tier 2.0 passes 0.5.
 */
class LeatherItemKit(name: String, val tierValue: Double, val color: Int, val biomes: Array<Biome>) : ItemKit(name, 1f / tierValue.toFloat()) {

    /**
     * Tier 2.0 gives level 15 and experience 2*2*5+20 = 40, while tier 1.0 gives level 0 and
     * experience 25.
     */
    val level = (15 * (tierValue - 1)).toInt()
    val experience = tierValue * tierValue * 5 + 20

    /**
     * Tier 2.0 gives (2+2)*2*50 = 400, which is fed into rangedArmorProps below.
     */
    private val maxUses = ((tierValue + 2) * tierValue * 50).toInt()
    /**
     * This is the Defence and Ranged level needed for every gear item. Tier 2.0 gives 10, and
     * toInt truncates, so tier 1.55 gives 5.
     */
    private val usageLevel = ((tierValue - 1) * 10).toInt()

    val craftingItemProps = Item.Properties().func_200916_a(ItemGroups.crafting)
    val kebbit_hide = Item(craftingItemProps).pre("item_hide_$name").tint(color)
    val kebbit_leather = Item(craftingItemProps).pre("item_leather_$name").tint(color)

    /**
     * A single Properties instance is shared by all seven gear items, so they all get the same
     * group and the same maxUses value.
     */
    private val rangedArmorProps = Item.Properties().func_200916_a(ItemGroups.rangedArmor).func_200918_c(maxUses)

    /**
     * A single handler tints every gear item, which keeps them the same colour as the hide and
     * leather.
     */
    private val armorColorHandler = ArmorColorHandler(color)

    val boots = ItemArmor(rangedArmorProps, EquipmentSlot.FEET, kebbit_leather, DecoratedEquipmentRenderer("leather_main", { ArmorModels.Generic.boots })).pre("item_boots_$name").tint(armorColorHandler)
    val legs = ItemArmor(rangedArmorProps, EquipmentSlot.LEGS, kebbit_leather, DecoratedEquipmentRenderer("leather_legs", { ArmorModels.Generic.legs })).pre("item_legs_$name").tint(armorColorHandler)
    val chest = ItemArmor(rangedArmorProps, EquipmentSlot.CHEST, kebbit_leather, DecoratedEquipmentRenderer("leather_main", { ArmorModels.Generic.body })).pre("item_chest_$name").tint(armorColorHandler)
    val cowl = ItemArmor(rangedArmorProps, EquipmentSlot.HEAD, kebbit_leather, DecoratedEquipmentRenderer("leather_main", { ArmorModels.Generic.head })).pre("item_cowl_$name").tint(armorColorHandler)
    val vambrace = ItemArmor(rangedArmorProps, EquipmentSlot.GLOVES, kebbit_leather, DecoratedEquipmentRenderer("leather_gloves", { ArmorModels.Generic.glove })).pre("item_vambrace_$name").tint(armorColorHandler)

    val buckler = ItemDecoratableMeleeWeapon(rangedArmorProps, kebbit_leather).pre("item_buckler_$name").tint(armorColorHandler)
    val cloak = ItemCape(rangedArmorProps, kebbit_leather, "leather_cape").pre("item_cloak_$name").tint(armorColorHandler)

    override fun postInit() {
        // Leather is worth 90% of the hide it is made from
        ItemValueMappers.addMapper { kebbit_leather.value = (kebbit_hide.value * 0.9).toInt() }
        // Gear setup happens here rather than in the constructor. The value mapper is registered
        // before it, but that mapper is only added here, not run.
        registerEquipment()
        registerGuides()
    }

    private fun registerEquipment() {
        // Stats scale with usageLevel / 10, so tier 2.0 (usageLevel 10) passes 1.0 and tier 3.0
        // passes 2.0.
        val helper = StatHelper(usageLevel / 10.0, CombatTypes.ranged)
        // Only the buckler goes through weapon, and it uses the off hand and shield stats instead
        // of armour stats.
        buckler.weapon(arrayOf(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel), 72, false, Hand.OFF_HAND, helper.getShieldStats())
        boots.equipment(arrayOf(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel), helper.getBootStats())
        legs.equipment(arrayOf(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel), helper.getLegsStats())
        chest.equipment(arrayOf(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel), helper.getChestStats())
        cowl.equipment(arrayOf(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel), helper.getHeadStats())
        vambrace.equipment(arrayOf(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel), helper.getGloveStats())
        cloak.equipment(arrayOf(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel), helper.getCapeStats())
        // Every piece is tagged ranged, which matches the combat type given to StatHelper above.
        buckler.combatType = CombatTypes.ranged
        boots.combatType = CombatTypes.ranged
        legs.combatType = CombatTypes.ranged
        chest.combatType = CombatTypes.ranged
        cowl.combatType = CombatTypes.ranged
        vambrace.combatType = CombatTypes.ranged
        cloak.combatType = CombatTypes.ranged
    }

    private fun registerGuides() {
        // Only the chest gets a guide entry, and its material key ends with materialName.
        GuideHelper.addItemGuideFromRequirements(chest, "guide.armor.notification", "guide.armor.description", "guide.category.leather.armor", "guide.material.leather.${materialName}")
    }
}
