/*
 * Builds a full gem tier from one tier number, colour and rune: a translucent storage block, uncut
 * gem, cut gem and gemscale crafting items, a slayer gem, and seven magic equipment pieces. The
 * property initialisers create, name and tint every item when the kit is constructed. postInit
 * then adds value mappings, a construction entry for the block, equipment stats with skill
 * requirements, and guide entries. Level, experience, durability and usage level are each derived
 * from tierValue, so changing it rescales the whole set.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.ItemSlayerGem
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.item.equipment.DecoratedEquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.GuideHelper
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.ArmorColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.combatType
import com.teltavel.rsmc.skill.combat.weapon
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.construction.addConstruction
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.skill.slayer.SlayerGemData
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.text.TranslationTextComponent

/**
 * The superclass receives 1 / tierValue, so tier 4 passes 0.25; a tierValue of 0 yields Float
 * infinity rather than an error.
 */
class GemItemKit(name: String, val tierValue: Double, val color: Int, val rune: Item) : ItemKit(name, 1.0f / tierValue.toFloat()) {

    /**
     * Shared by the slayer gem requirement, the construction entry and the slayer guide. Tier 3
     * gives (4 * 3) - 2 = 10, while tier 1 gives 0.
     */
    val level: Int = ((tierValue + 1) * tierValue).toInt() - 2

    /**
     * Kept as a Double. Tier 3 gives 12 + 10 = 22, and postInit multiplies it by 10 for
     * construction.
     */
    val experience = (tierValue + 1) * tierValue + 10

    /**
     * Utility data class holding information about how the gem interacts with slayer
     */
    val slayerGemData = SlayerGemData(tierValue)

    /**
     * Durability of the gem armour.
     */
    private val maxUses = ((tierValue + 2) * tierValue * 50).toInt()

    /**
     * Defence and Magic level required to use gem equipment
     */
    private val usageLevel = ((tierValue - 1) * 10).toInt()


    /**
     * The block is tinted with the raw colour int, whereas the equipment uses colorHandler.
     */
    val storage_block: Block = ItemFactories.storageBlock(BlockRenderLayer.TRANSLUCENT, "block_$name", ItemGroups.crafting, color)

    /**
     * One Properties instance is shared by all three crafting items below.
     */
    private val craftingItemProps = Item.Properties().func_200916_a(ItemGroups.crafting)

    val uncut_gem = Item(craftingItemProps).pre("item_uncut_$name").tint(color)
    val gem = Item(craftingItemProps).pre("item_gem_$name").tint(color)
    val gemscale = Item(craftingItemProps).pre("item_gemscale_$name").tint(color)

    /**
     * Its Slayer requirement uses the same level that gates the slayer guide.
     */
    val slayer_gem = ItemSlayerGem(Item.Properties().func_200916_a(ItemGroups.magic), SkillRequirements().require(Skills.SLAYER, level), name).pre("item_slayer_$name").tint(color)

    /**
     * All seven equipment pieces share this instance, so each gets maxUses durability; tier 3
     * gives (3 + 2) * 3 * 50 = 750.
     */
    private val magicArmorProps = Item.Properties().func_200916_a(ItemGroups.magicArmor).func_200918_c(maxUses)

    /**
     * One handler tints all equipment pieces.
     */
    private val colorHandler = ArmorColorHandler(color)

    /**
     * Boots, chest and hood use the shared "gemscale_main" decoration, while legs and gloves each
     * have their own.
     */
    val boots = ItemArmor(magicArmorProps, EquipmentSlot.FEET, gem, DecoratedEquipmentRenderer("gemscale_main") { ArmorModels.Generic.boots })
            .pre("item_boots_$name").tint(colorHandler)
    val legs = ItemArmor(magicArmorProps, EquipmentSlot.LEGS, gem, DecoratedEquipmentRenderer("gemscale_legs") { ArmorModels.Generic.legs })
            .pre("item_robe_$name").tint(colorHandler)
    val chest = ItemArmor(magicArmorProps, EquipmentSlot.CHEST, gem, DecoratedEquipmentRenderer("gemscale_main") { ArmorModels.Generic.body })
            .pre("item_raiment_$name").tint(colorHandler)

    val hood = ItemArmor(magicArmorProps, EquipmentSlot.HEAD, gem, DecoratedEquipmentRenderer("gemscale_main") { ArmorModels.Generic.head })
            .pre("item_hood_$name").tint(colorHandler)

    val gloves = ItemArmor(magicArmorProps, EquipmentSlot.GLOVES, gem, DecoratedEquipmentRenderer("gemscale_gloves") { ArmorModels.Generic.glove })
            .pre("item_gloves_$name").tint(colorHandler)

    /**
     * Although it is a weapon, the bulwark uses the armour properties and durability and takes gem
     * as its second argument like the armour pieces.
     */
    val bulwark = ItemDecoratableMeleeWeapon(magicArmorProps, gem).pre("item_bulwark_$name").tint(colorHandler)

    val mantle = ItemCape(magicArmorProps, gem, "gemscale_cape").pre("item_mantle_$name").tint(colorHandler)

    override fun postInit() {

        // Order matters: gem.value must be set before gemscale and the block read it. With an
        // uncut value of 100, the gem is 90, the gemscale is (90 * 0.9 / 4) = 20.25, truncated to
        // 20, and the block is 810.
        ItemValueMappers.addMapper {
            gem.value = (uncut_gem.value * 0.9).toInt()
            gemscale.value = (gem.value * 0.9 / 4).toInt()
            storage_block.value = gem.value * 9
        }

        // For tier 3 this passes level 10, 220 experience and ceil(12.0) = 12; tier 2.5 would give
        // ceil(10.0) = 10.
        storage_block.addConstruction(level, experience * 10.0, "gems", Math.ceil(tierValue * 4.0).toInt())

        registerEquipment()

        registerGuides()
    }

    private fun registerEquipment() {

        // Stats scale with usageLevel / 10, so tier 3 passes 2.0 and tier 1 passes 0.0.
        val statHelper = StatHelper(usageLevel / 10.0, CombatTypes.magic)

        // The bulwark is registered for the off hand and requires the same Defence and Magic pair
        // as the armour.
        bulwark.weapon(
            arrayOf(Skills.DEFENCE to usageLevel,
            Skills.MAGIC to usageLevel),
            72L,
            false,
            Hand.OFF_HAND,
            statHelper.getShieldStats()
        )

        boots.equipment(
            arrayOf(Skills.DEFENCE to usageLevel,
            Skills.MAGIC to usageLevel),
            statHelper.getBootStats()
        )

        legs.equipment(
            arrayOf(Skills.DEFENCE to usageLevel,
            Skills.MAGIC to usageLevel),
            statHelper.getLegsStats()
        )

        chest.equipment(
            arrayOf(Skills.DEFENCE to usageLevel,
            Skills.MAGIC to usageLevel),
            statHelper.getChestStats()
        )
        hood.equipment(
            arrayOf(Skills.DEFENCE to usageLevel,
            Skills.MAGIC to usageLevel),
            statHelper.getHeadStats()
        )
        gloves.equipment(
            arrayOf(Skills.DEFENCE to usageLevel,
            Skills.MAGIC to usageLevel),
            statHelper.getGloveStats()
        )
        mantle.equipment(
            arrayOf(Skills.DEFENCE to usageLevel,
            Skills.MAGIC to usageLevel),
            statHelper.getCapeStats()
        )

        // Combat type is assigned separately from the stats, with magic for all seven pieces.
        bulwark.combatType = CombatTypes.magic
        boots.combatType = CombatTypes.magic
        legs.combatType = CombatTypes.magic
        chest.combatType = CombatTypes.magic
        hood.combatType = CombatTypes.magic
        gloves.combatType = CombatTypes.magic
        mantle.combatType = CombatTypes.magic
    }

    private fun registerGuides() {

        // Only the chest gets an item guide, which stands for the whole armour set.
        GuideHelper.addItemGuideFromRequirements(
            chest,
            "guide.armor.notification",
            "guide.armor.description",
            "guide.category.gemscale.armor",
            "guide.material.gem.$materialName")

        slayer_gem.addSlayerGuide()
    }

    /**
     * A private extension, so it can read the kit's level while running on the slayer gem.
     */
    private fun Item.addSlayerGuide() {

        val stack = getStack()

        // The guide unlocks at the kit level, and the stack's func_200301_q() text fills both the
        // notification and the description translations.
        val guide = ItemGuide(
            level,
            stack,
            TranslationTextComponent("guide.slayer.gems.notification", stack.func_200301_q()),
            TranslationTextComponent("guide.slayer.gems.description", stack.func_200301_q()))

        Skills.SLAYER.skillGuide.addGuide(guide, "guide.slayer.gems.category")
    }
}
