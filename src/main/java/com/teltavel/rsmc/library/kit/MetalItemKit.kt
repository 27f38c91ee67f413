/*
 * Builds every item of one metal from tierValue and color, registering each by name through pre
 * and tinting it. Private helpers fix each category's group, whether maxUses applies, and which
 * colour handler it uses. Items are created in declaration order, which matters because armour
 * reads bar. postInit then gives weapons, ammo, tools and armour their skill levels, attack times,
 * stats and combat types through registerEquipment, and adds guides for the sword and chestplate;
 * every stat closure receives the same derived tier.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.EfficiencyProvider
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemDecoratableProjectileLauncher
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.equipment.DecoratedEquipmentRenderer
import com.teltavel.rsmc.item.model.armor.EquipmentRendererSet
import com.teltavel.rsmc.item.model.armor.GenericArmorModelSet
import com.teltavel.rsmc.library.item.GuideHelper
import com.teltavel.rsmc.library.item.colors.ArmorColorHandler
import com.teltavel.rsmc.library.item.colors.ToolColorHandler
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combatType
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.weapon
import net.minecraft.block.BlockState
import net.minecraft.block.material.Material
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand

/**
 * A metal: its bar, melee weapons, armour, tools and ranged parts (crossbows, bolts, arrows, darts, knives, javelins).
 */
class MetalItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    armorRenderers: EquipmentRendererSet = GenericArmorModelSet
) : ItemKit(name, 1f / tierValue.toFloat()) {

    /**
     * tierValue 2 gives level 15, experience 25.0, maxUses (4 × 2 × 50) = 400, usageLevel 10, tier
     * 1.0; tierValue 1 gives 0, 12.5, 150, 0 and 0.0.
     */
    val level = ((tierValue - 1) * 15).toInt()
    val experience = tierValue * 12.5
    /**
     * tierValue 1.5 gives 3.5 × 1.5 × 50 = 262.5, truncated to 262.
     */
    val maxUses = ((tierValue + 2) * tierValue * 50).toInt()
    /**
     * usageLevel is truncated before tier is made from it, so tier moves in steps of 0.1:
     * tierValue 1.55 gives 5 and 0.5.
     */
    private val usageLevel = ((tierValue - 1) * 10).toInt()
    private val tier = usageLevel / 10.0

    /**
     * One handler each, shared by all tool-coloured and all armour items of this kit.
     */
    private val toolColor = ToolColorHandler(color)
    private val armorColor = ArmorColorHandler(color)

    /**
     * Only items built through this helper (melee, armour, tools, crossbow) receive maxUses;
     * parts, ammo and thrown items take the plain group props.
     */
    private fun props(group: ItemGroup) = group.props.func_200918_c(maxUses)
    private fun part(name: String) = Item(ItemGroups.smithing.props).pre(name).tint(color)
    private fun melee(name: String) = ItemMeleeWeapon(props(ItemGroups.meleeWeapons)).pre(name).tint(toolColor)
    /**
     * Passes the kit's bar, so every call must come after bar is initialised.
     */
    private fun armor(name: String, slot: EquipmentSlot, renderer: com.teltavel.rsmc.item.equipment.EquipmentRenderer) =
        ItemArmor(props(ItemGroups.meleeArmor), slot, bar, renderer).pre(name).tint(armorColor)
    /**
     * type::create is a bound reference handed as the projectile factory; layer 0 stays white and
     * layer 1 takes color.
     */
    private fun thrown(name: String, attackTime: Long, type: ProjectileType) =
        ItemThrown(ItemGroups.rangedWeapons.props, color, attackTime, type::create).pre(name).tint(0xFFFFFF, color)
    /**
     * The materials go, as a new array, to MetalItemKitToolClosure, whose result is the
     * effectiveOn test MetalTool uses for speed and harvesting.
     */
    private fun tool(name: String, vararg materials: Material): Item =
        MetalTool(props(ItemGroups.tools), MetalItemKitToolClosure(arrayOf(*materials))).pre(name).tint(toolColor)

    /**
     * Declared before the armour, since armor() passes bar and property initialisers run top to
     * bottom.
     */
    val bar = part("item_bar_$name")
    val nails = part("item_nails_$name")

    // Melee weapons
    val dagger = melee("item_dagger_$name")
    val sword = melee("item_sword_$name")
    val scimitar = melee("item_scimitar_$name")
    val mace = melee("item_mace_$name")
    val battleaxe = melee("item_battleaxe_$name")
    val longsword = melee("item_longsword_$name")
    val warhammer = melee("item_warhammer_$name")
    val two_handed = melee("item_two_handed_$name")
    /**
     * Built like a melee weapon, but registerEquipment gives it Defence, the off hand and shield
     * stats.
     */
    val shield = melee("item_shield_$name")

    // Armour
    val helm = armor("item_helm_$name", EquipmentSlot.HEAD, armorRenderers.helm)
    val full_helm = armor("item_full_helm_$name", EquipmentSlot.HEAD, armorRenderers.full_helm)
    val chainbody = armor("item_chainbody_$name", EquipmentSlot.CHEST, armorRenderers.chainmail)
    val chestplate = armor("item_chestplate_$name", EquipmentSlot.CHEST, armorRenderers.platebody)
    val skirt = armor("item_skirt_$name", EquipmentSlot.LEGS, armorRenderers.skirt)
    val platelegs = armor("item_platelegs_$name", EquipmentSlot.LEGS, armorRenderers.platelegs)
    val boots = armor("item_boots_$name", EquipmentSlot.FEET, armorRenderers.boots)
    /**
     * The only armour on the GLOVES slot, and the only one with a fixed renderer rather than one
     * from armorRenderers.
     */
    val gauntlets = armor("item_gauntlets_$name", EquipmentSlot.GLOVES, DecoratedEquipmentRenderer("metal_gloves", MetalItemKitGauntletsClosure))

    // Tools
    val hatchet = tool("item_hatchet_$name", Material.field_151575_d)
    val pickaxe = tool("item_pickaxe_$name", Material.field_151576_e, Material.field_151573_f)
    val spade = tool("item_spade_$name", Material.field_151578_c, Material.field_151595_p)
    /**
     * Made with melee, not tool, so it has no MetalTool efficiency or harvesting.
     */
    val hammer = melee("item_hammer_$name")

    // Ranged
    val limbs = part("item_limbs_$name")
    val unstrung_crossbow = part("item_unstrung_crossbow_$name")
    /**
     * The same 60 is passed to crossbow.weapon in registerEquipment; keep the two in step.
     */
    val crossbow = ItemDecoratableProjectileLauncher(props(ItemGroups.rangedWeapons), ProjectileType.BOLT, 4f, 60)
        .pre("item_crossbow_$name").tint(toolColor)
    val unfinished_bolt = part("item_unfinished_bolt_$name")
    /**
     * Bolts and arrows keep layer 0 white and take color on layer 1, also handing color to
     * ItemAmmo.
     */
    val bolt = ItemAmmo(ItemGroups.rangedWeapons.props, ProjectileType.BOLT, color).pre("item_bolt_$name").tint(0xFFFFFF, color)
    val arrowhead = part("item_arrowhead_$name")
    val arrow = ItemAmmo(ItemGroups.rangedWeapons.props, ProjectileType.ARROW, color).pre("item_arrow_$name").tint(0xFFFFFF, color)
    val dart_tip = part("item_dart_tip_$name")
    /**
     * 36, 36 and 48 recur as the attack times in the dart, knife and javelin weapon calls.
     */
    val dart = thrown("item_dart_$name", 36, ProjectileType.DART)
    val knife = thrown("item_throwing_knife_$name", 36, ProjectileType.KNIFE)
    val javelin_head = part("item_javelin_head_$name")
    val javelin = thrown("item_javelin_$name", 48, ProjectileType.JAVELIN)

    override fun postInit() {
        // Equipment is registered before the guides are added for sword and chestplate.
        registerEquipment()
        GuideHelper.addItemGuideFromRequirements(sword, "wielding", "guide.attack.category.weapons")
        GuideHelper.addItemGuideFromRequirements(chestplate, "guide.armor.notification", "guide.armor.description",
            "guide.category.metal.armor", "guide.material.metal.$materialName")
    }

    private fun registerEquipment() {
        // Ammo goes through ranged(), which registers Ranged equipment at usageLevel and sets the
        // ranged combat type.
        ranged(arrow, MetalItemKitRegisterEquipmentClosure(tier))
        ranged(bolt, MetalItemKitRegisterEquipmentClosure2(tier))
        // The crossbow is the only ranged weapon passed true for two-handed; darts, knives and
        // javelins pass false.
        crossbow.weapon(Skills.RANGED, usageLevel, 60, true, Hand.MAIN_HAND, MetalItemKitRegisterEquipmentClosure3(tier))
        dart.weapon(Skills.RANGED, usageLevel, 36, false, Hand.MAIN_HAND, MetalItemKitRegisterEquipmentClosure4(tier))
        knife.weapon(Skills.RANGED, usageLevel, 36, false, Hand.MAIN_HAND, MetalItemKitRegisterEquipmentClosure5(tier))
        javelin.weapon(Skills.RANGED, usageLevel, 48, false, Hand.MAIN_HAND, MetalItemKitRegisterEquipmentClosure6(tier))
        // Launchers and thrown items get their combat type here, since weapon() is called on them
        // directly rather than through a helper.
        arrayOf(crossbow, dart, knife, javelin).forEach { it.combatType = CombatTypes.ranged }

        dagger.melee(48, false, MetalItemKitRegisterEquipmentClosure7(tier))
        // The three tools share attack time 60, each getting its own closure instance.
        arrayOf(hatchet, pickaxe, spade).forEach { it.melee(60, false, MetalItemKitRegisterEquipmentClosure8(tier)) }
        hammer.melee(60, false, MetalItemKitRegisterEquipmentClosure9(tier))
        mace.melee(60, false, MetalItemKitRegisterEquipmentClosure10(tier))
        battleaxe.melee(72, false, MetalItemKitRegisterEquipmentClosure11(tier))
        sword.melee(60, false, MetalItemKitRegisterEquipmentClosure12(tier))
        scimitar.melee(48, false, MetalItemKitRegisterEquipmentClosure13(tier))
        longsword.melee(72, false, MetalItemKitRegisterEquipmentClosure14(tier))
        warhammer.melee(72, false, MetalItemKitRegisterEquipmentClosure15(tier))
        // The only melee weapon registered two-handed.
        two_handed.melee(84, true, MetalItemKitRegisterEquipmentClosure16(tier))

        // One StatHelper supplies the shield and most armour stats; gauntlets use their own
        // closure, and skirt and platelegs both take getLegsStats.
        val stats = StatHelper(tier, CombatTypes.melee)
        // The shield needs Defence, not Attack, at usageLevel and sits in the off hand.
        shield.weapon(Skills.DEFENCE, usageLevel, 72, false, Hand.OFF_HAND, stats.getShieldStats())
        shield.combatType = CombatTypes.melee
        armorPiece(gauntlets, MetalItemKitRegisterEquipmentClosure17(tier))
        armorPiece(helm, stats.getHeadStats())
        armorPiece(full_helm, stats.getFullHelmStats())
        armorPiece(chainbody, stats.getLightBodyStats())
        armorPiece(chestplate, stats.getChestStats())
        armorPiece(skirt, stats.getLegsStats())
        armorPiece(platelegs, stats.getLegsStats())
        armorPiece(boots, stats.getBootStats())
    }

    /**
     * Every helper below pairs a stat registration at usageLevel with a combat type: ranged here,
     * melee in the other two.
     */
    private fun ranged(ammo: Item, stats: (MutableMap<EquipmentStat, Int>) -> Unit) {
        ammo.equipment(Skills.RANGED, usageLevel, stats)
        ammo.combatType = CombatTypes.ranged
    }

    /**
     * An extension so calls read as dagger.melee(...); Attack is the skill and the main hand is
     * always used.
     */
    private fun Item.melee(attackTime: Long, twoHanded: Boolean, stats: (MutableMap<EquipmentStat, Int>) -> Unit) {
        weapon(Skills.ATTACK, usageLevel, attackTime, twoHanded, Hand.MAIN_HAND, stats)
        combatType = CombatTypes.melee
    }

    /**
     * Armour is registered under Defence with the melee combat type.
     */
    private fun armorPiece(item: Item, stats: (MutableMap<EquipmentStat, Int>) -> Unit) {
        item.equipment(Skills.DEFENCE, usageLevel, stats)
        item.combatType = CombatTypes.melee
    }

    /** A tool that works faster, by tier, on the materials it is made for, and harvests them. */
    private inner class MetalTool(properties: Properties, private val effectiveOn: (BlockState) -> Boolean) :
        ItemMeleeWeapon(properties), EfficiencyProvider {
        /**
         * tierValue 2 gives 3.0 on matching blocks; any other block gives 1.0.
         */
        override fun getEfficiencyModifier(entity: LivingEntity, stack: ItemStack, state: BlockState): Float =
            if (effectiveOn(state)) tierValue.toFloat() + 1f else 1f
        /**
         * Reuses the same test, so one list of materials drives both speed and harvesting.
         */
        override fun func_150897_b(state: BlockState) = effectiveOn(state)
    }
}
