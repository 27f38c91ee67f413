/*
 * Builds every item and block of the mod as properties of one singleton, using the Kotlin rule
 * that an object's properties are initialised top to bottom on first access. So any value passed
 * to a later constructor (the empty vial to the potions, the fishing tools to the fish kits,
 * kit_cosmic to the gems) has to be declared above its user, or it is still null when read. Each
 * builder hands its result to `pre`, and kits of one kind are gathered into a `KitSystem`. The two
 * registry handlers pass Forge's events to `Library.onRegister`. `postInit` then sets equipment,
 * combat types, effects, liquids, healing, burial and guides on the finished objects, so it has to
 * run after construction.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BlockBirdSnare
import com.teltavel.rsmc.block.BlockBurner
import com.teltavel.rsmc.block.BlockCharmingTable
import com.teltavel.rsmc.block.BlockDeadfall
import com.teltavel.rsmc.block.BlockContainerStation
import com.teltavel.rsmc.block.BlockRange
import com.teltavel.rsmc.block.BlockPOHTeleporter
import com.teltavel.rsmc.block.BlockReturnPortal
import com.teltavel.rsmc.block.BlockRuneEssencePortal
import com.teltavel.rsmc.container.ContainerRegistry
import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.ItemBirdNest
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemEquippableJewelry
import com.teltavel.rsmc.item.ItemFishingBase
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.ItemProjectileLauncher
import com.teltavel.rsmc.item.ItemSkillCape
import com.teltavel.rsmc.item.ItemSpellTablet
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.item.ItemStaffBasic
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.buriable.BonesBurialHandler
import com.teltavel.rsmc.item.buriable.BurialHandlers
import com.teltavel.rsmc.item.equipment.DecoratedEquipmentRenderer
import com.teltavel.rsmc.item.equipment.HandJewelryRenderer
import com.teltavel.rsmc.item.equipment.NeckJewelryRenderer
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.setHealing
import com.teltavel.rsmc.item.setLiquid
import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.item.colors.TwoLayerTrimmedColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.library.kit.BerryItemKit
import com.teltavel.rsmc.library.kit.CropItemKit
import com.teltavel.rsmc.library.kit.FishItemKit
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.SeaweedItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.item.model.armor.DragonArmorModelSet
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.api.AbstractSkillBase
import com.teltavel.rsmc.skill.combat.combatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.equipment.detail.ElementalStaffEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.JewelryEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.SkillCapeEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.StaffEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.passive.barrows.BlightedAura
import com.teltavel.rsmc.skill.combat.equipment.passive.barrows.Corruption
import com.teltavel.rsmc.skill.combat.equipment.passive.barrows.Defiler
import com.teltavel.rsmc.skill.combat.equipment.passive.barrows.Infestation
import com.teltavel.rsmc.skill.combat.equipment.passive.barrows.TaintedShot
import com.teltavel.rsmc.skill.combat.equipment.passive.barrows.WretchedStrength
import com.teltavel.rsmc.skill.combat.equipment.special.EnergyDrainSpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.PunctureSpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.RampageSpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.SeverSpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.SmashSpecialAttack
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.combat.passiveEffect
import com.teltavel.rsmc.skill.combat.specialAttack
import com.teltavel.rsmc.skill.combat.weapon
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import com.teltavel.rsmc.world.gen.feature.tree.CommonTreeFeature
import com.teltavel.rsmc.world.gen.feature.tree.FruitTreeFeature
import com.teltavel.rsmc.world.gen.feature.tree.ShadowbarkTreeFeature
import com.teltavel.rsmc.world.gen.feature.tree.YewTreeFeature
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions
import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.biome.Biome
import net.minecraft.world.biome.Biomes
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Every item and block of the mod: the kit families and the loose items and blocks. They are named and queued as
 * they are built (`pre`) and registered on the registry events; [postInit] gives them stats, values and guides.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
object ItemLibrary : Library<Item>() {

    /** The blocks, registered before the items. */
    val blocks = object : Library<Block>() {}

    /**
     * Both handlers only forward the event to `Library.onRegister`: blocks go to the nested
     * `blocks` library and items to this object. Forge fires the block registry event before the
     * item one.
     */
    @SubscribeEvent
    fun onRegisterBlocks(event: RegistryEvent.Register<Block>) = blocks.onRegister(event)

    @SubscribeEvent
    fun onRegisterItems(event: RegistryEvent.Register<Item>) = onRegister(event)

    /**
     * Public Material holding the same constant that `woodProperties` builds on.
     */
    val material_hard_wood: Material = Material.field_151575_d

    /**
     * Plain `Item` built from the group's `props` and then named through `pre`, for items with no
     * behaviour of their own.
     */
    private fun item(name: String, group: net.minecraft.item.ItemGroup) = Item(group.props).pre(name)
    /**
     * Plain `Block`. Unlike `item`, the group goes to `pre` and not into the properties.
     */
    private fun block(name: String, properties: Block.Properties, group: net.minecraft.item.ItemGroup) = Block(properties).pre(name, group)
    /**
     * A getter, so each block built with it gets the result of a fresh call chain rather than
     * sharing one properties object with the others.
     */
    private val stoneProperties get() = Block.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(3f, 10000f)
    /**
     * Differs from `stoneProperties` in the Material, the SoundType and the first strength float
     * (2f against 3f); the second float is the same.
     */
    private val woodProperties get() = Block.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200948_a(2f, 10000f)

    /* MISCELLANEOUS ITEMS */

    val item_gold_coin = item("item_gold_coin", ItemGroups.crafting)
    val item_bar_ancient = item("item_bar_ancient", ItemGroups.barrowsItems)
    val item_spirit_shard = item("item_spirit_shard", ItemGroups.magic)
    val item_rune_essence = item("item_rune_essence", ItemGroups.runecrafting)
    /**
     * `tint` gets two values here, white first and the rune colour second, where the feathers
     * below pass a single colour.
     */
    val item_orb_uncharged = item("item_orb_uncharged", ItemGroups.runecrafting).tint(0xFFFFFF, Colors.Rune.uncharged)
    val item_arrowshaft = item("item_arrowshaft", ItemGroups.fletching)
    val item_bowstring = item("item_bowstring", ItemGroups.fletching)
    val item_crossbow_stock = item("item_crossbow_stock", ItemGroups.fletching)
    val item_javelin_shaft = item("item_javelin_shaft", ItemGroups.fletching)
    val item_chisel = item("item_chisel", ItemGroups.tools)
    val item_knife = item("item_knife", ItemGroups.tools)
    val item_wool_ball = item("item_wool_ball", ItemGroups.crafting)
    /**
     * Each feather differs only in the single Colors constant given to `tint`.
     */
    val item_feather_red = item("item_feather_red", ItemGroups.fletching).tint(Colors.COLOR_RED)
    val item_feather_yellow = item("item_feather_yellow", ItemGroups.fletching).tint(Colors.COLOR_YELLOW)
    val item_feather_orange = item("item_feather_orange", ItemGroups.fletching).tint(Colors.COLOR_ORANGE)
    val item_feather_blue = item("item_feather_blue", ItemGroups.fletching).tint(Colors.COLOR_BLUE)
    val item_feather_green = item("item_feather_green", ItemGroups.fletching).tint(Colors.COLOR_GREEN)
    val item_feather_cyan = item("item_feather_cyan", ItemGroups.fletching).tint(Colors.COLOR_CYAN)
    val item_empty_vial = item("item_empty_vial", ItemGroups.herblore)
    /**
     * The same `Colors.Liquid.water` constant goes into the `PotionMixin` in `postInit`, so the
     * drawn tint and the liquid colour come from one value.
     */
    val item_liquid_water = item("item_liquid_water", ItemGroups.herblore).tint(0xFFFFFF, Colors.Liquid.water)
    val item_sand_bucket = item("item_sand_bucket", ItemGroups.crafting)
    val item_soda_ash = item("item_soda_ash", ItemGroups.crafting)
    val item_molten_glass = item("item_molten_glass", ItemGroups.crafting)
    val item_mould_ring = item("item_mould_ring", ItemGroups.crafting)
    val item_mould_necklace = item("item_mould_necklace", ItemGroups.crafting)
    val item_mould_bracelet = item("item_mould_bracelet", ItemGroups.crafting)
    val item_mould_amulet = item("item_mould_amulet", ItemGroups.crafting)
    /**
     * Only the cooked bird and cooked kebbit get a healing value, set in `postInit`.
     */
    val item_raw_bird = item("item_raw_bird", ItemGroups.cooking)
    val item_cooked_bird = item("item_cooked_bird", ItemGroups.cooking)
    val item_raw_kebbit = item("item_raw_kebbit", ItemGroups.cooking)
    val item_cooked_kebbit = item("item_cooked_kebbit", ItemGroups.cooking)
    val item_feather_bird = item("item_feather_bird", ItemGroups.fletching)
    /**
     * The three bones get burial handlers in `postInit`.
     */
    val item_bones_common = item("item_bones_common", ItemGroups.crafting)
    val item_bones_big = item("item_bones_big", ItemGroups.crafting)
    val item_bones_dragon = item("item_bones_dragon", ItemGroups.crafting)

    val item_empty_nest = item("item_empty_nest", ItemGroups.farming)
    /**
     * Unlike `item_empty_nest`, this nest is an `ItemBirdNest` rather than a plain `Item`.
     */
    val item_seed_nest = ItemBirdNest(ItemGroups.farming.props).pre("item_seed_nest")
    /**
     * Built from `Props.empty` instead of an item group's `props`.
     */
    val item_banknote = ItemBanknote(Props.empty).pre("item_banknote")
    val item_spell_tablet = ItemSpellTablet(ItemGroups.magic.props).pre("item_spell_tablet")

    /* POTIONS: each dose drunk leaves the potion with one dose less, the last leaves the empty vial */

    val item_potion_1 = ItemPotion(ItemGroups.herblore.props.func_200917_a(1), 1, item_empty_vial, false).pre("item_potion_1")
    /**
     * Each potion takes the one below it as its third argument, so the four have to stay in this
     * order under `item_empty_vial`. Reordering them would pass null while the object is being
     * initialised.
     */
    val item_potion_2 = ItemPotion(ItemGroups.herblore.props.func_200917_a(1), 2, item_potion_1).pre("item_potion_2")
    val item_potion_3 = ItemPotion(ItemGroups.herblore.props.func_200917_a(1), 3, item_potion_2).pre("item_potion_3")
    val item_potion_4 = ItemPotion(ItemGroups.herblore.props.func_200917_a(1), 4, item_potion_3).pre("item_potion_4")

    /* FISHING TOOLS */

    private val fishingProps get() = ItemGroups.fishing.props.func_200917_a(1)
    /**
     * The fish kits further down take these tools as arguments, so the tools have to be declared
     * above them.
     */
    val item_fishing_small_net = ItemFishingBase(fishingProps).pre("item_fishing_small_net")
    val item_fishing_big_net = ItemFishingBase(fishingProps).pre("item_fishing_big_net")
    val item_fishing_harpoon = ItemFishingBase(fishingProps).pre("item_fishing_harpoon")
    val item_fishing_cage = ItemFishingBase(fishingProps).pre("item_fishing_cage")
    val item_fishing_bait_rod = ItemFishingBase(fishingProps).pre("item_fishing_bait_rod")
    val item_fishing_lure_rod = ItemFishingBase(fishingProps).pre("item_fishing_lure_rod")

    /* JEWELLERY AND STAVES */

    private val jewelryProps get() = ItemGroups.jewelry.props
    /**
     * Declared as `ItemJewelry` although built as `ItemEquippableJewelry`. `postInit` sets
     * `equipmentDetails` on these four only.
     */
    val item_ring: ItemJewelry = ItemEquippableJewelry(jewelryProps, EquipmentSlot.HAND, HandJewelryRenderer("ring")).pre("item_ring")
    val item_bracelet: ItemJewelry = ItemEquippableJewelry(jewelryProps, EquipmentSlot.HAND, HandJewelryRenderer("bracelet")).pre("item_bracelet")
    val item_necklace: ItemJewelry = ItemEquippableJewelry(jewelryProps, EquipmentSlot.NECK, NeckJewelryRenderer()).pre("item_necklace")
    val item_amulet: ItemJewelry = ItemEquippableJewelry(jewelryProps, EquipmentSlot.NECK, NeckJewelryRenderer(Colors.COLOR_WHITE)).pre("item_amulet")
    /**
     * Plain `ItemJewelry`, with no slot or renderer, and left out of the jewellery array in
     * `postInit`.
     */
    val item_unstrung_amulet = ItemJewelry(jewelryProps).pre("item_unstrung_amulet")

    /**
     * The two staves get different equipment details in `postInit`, and both get the magic combat
     * type there.
     */
    val item_staff = ItemStaff(ItemGroups.magicWeapons.props).pre("item_staff")
    val item_elemental_staff = ItemElementalStaff(ItemGroups.magicWeapons.props).pre("item_elemental_staff")

    /* SPECIAL EQUIPMENT */

    val item_abyssal_whip = ItemMeleeWeapon(ItemGroups.meleeWeapons.props.func_200918_c(3000)).pre("item_abyssal_whip")
    /**
     * Built as `ItemMeleeWeapon` but placed in the melee armour group. `postInit` gives it
     * `Hand.OFF_HAND`, while the whip gets the main hand.
     */
    val item_antidragon_shield = ItemMeleeWeapon(ItemGroups.meleeArmor.props.func_200918_c(3000)).pre("item_antidragon_shield")
    /**
     * Same class as the constructor reference the ahrim kit receives.
     */
    val item_staff_ancient = ItemStaffBasic(ItemGroups.magicWeapons.props.func_200918_c(3000)).pre("item_staff_ancient")
    /**
     * Uses `ProjectileType.BOLT`, the same projectile type as the karil kit's launcher.
     */
    val item_barrows_bolt_rack = ItemAmmo(ItemGroups.barrowsItems.props, ProjectileType.BOLT, Colors.Metal.barrows).pre("item_barrows_bolt_rack")

    private val ghostlyProps get() = ItemGroups.magicArmor.props.func_200918_c(1000)
    /**
     * A `val`, not a getter, so all five ghostly pieces are tinted by this one handler instance.
     */
    private val ghostlyColor = TwoLayerTrimmedColorHandler(0xFFFFFF)
    /**
     * Every piece takes `item_spirit_shard`, which must be declared above. Hood, raiment and boots
     * share the "ghostly_main" renderer name, while robe and gloves have their own.
     */
    val item_hood = ItemArmor(ghostlyProps, EquipmentSlot.HEAD, item_spirit_shard, DecoratedEquipmentRenderer("ghostly_main", ItemLibraryItemHoodClosure)).pre("item_hood").tint(ghostlyColor)
    val item_raiment = ItemArmor(ghostlyProps, EquipmentSlot.CHEST, item_spirit_shard, DecoratedEquipmentRenderer("ghostly_main", ItemLibraryItemRaimentClosure)).pre("item_raiment").tint(ghostlyColor)
    val item_robe = ItemArmor(ghostlyProps, EquipmentSlot.LEGS, item_spirit_shard, DecoratedEquipmentRenderer("ghostly_legs", ItemLibraryItemRobeClosure)).pre("item_robe").tint(ghostlyColor)
    val item_boots = ItemArmor(ghostlyProps, EquipmentSlot.FEET, item_spirit_shard, DecoratedEquipmentRenderer("ghostly_main", ItemLibraryItemBootsClosure)).pre("item_boots").tint(ghostlyColor)
    val item_gloves = ItemArmor(ghostlyProps, EquipmentSlot.GLOVES, item_spirit_shard, DecoratedEquipmentRenderer("ghostly_gloves", ItemLibraryItemGlovesClosure)).pre("item_gloves").tint(ghostlyColor)

    /** One cape per skill, for those who reach level 100. */
    private val skillCapes: Map<SkillBase, ItemSkillCape> = Skills.associateWith { skill ->
        ItemSkillCape(ItemGroups.magicArmor.props.func_200917_a(1), ResourceLocation("rsmc", "textures/models/armor/skill_cape_${skill.name}.png"))
            .pre("item_skill_cape_${skill.name}")
    }

    /**
     * `getValue` throws NoSuchElementException for a skill that was not among the `Skills` entries
     * used to build the map.
     */
    fun getSkillCape(skill: SkillBase): Item = skillCapes.getValue(skill)

    /* BLOCKS */

    val block_smelter = BlockContainerStation(stoneProperties, "gui.smelter", ContainerRegistry.smelter).pre("block_smelter", ItemGroups.smithing)
    /**
     * The smelter, anvil and bank deposit are all `BlockContainerStation`s. They differ only in
     * properties, GUI key and container type.
     */
    val block_smithing_anvil = BlockContainerStation(stoneProperties, "gui.smithing_anvil", ContainerRegistry.smithing_anvil).pre("block_smithing_anvil", ItemGroups.smithing)
    val block_potion_crucible = block("block_potion_crucible", stoneProperties, ItemGroups.herblore)
    val block_charming_table = BlockCharmingTable(woodProperties).pre("block_charming_table", ItemGroups.magic)
    /**
     * Range and burner both take an empty `SkillRequirements()` and then a number of their own
     * (0.1 and 2400).
     */
    val block_range = BlockRange(stoneProperties, SkillRequirements(), 0.1).pre("block_range", ItemGroups.cooking)
    val block_incense_burner = BlockBurner(stoneProperties, SkillRequirements(), 2400).pre("block_incense_burner", ItemGroups.herblore)
    val block_bird_snare = BlockBirdSnare(woodProperties).pre("block_bird_snare", ItemGroups.tools)
    val block_deadfall = BlockDeadfall(woodProperties).pre("block_deadfall", ItemGroups.tools)
    val block_bank_deposit = BlockContainerStation(woodProperties, "gui.bank", ContainerRegistry.bank).pre("block_bank_deposit", ItemGroups.crafting)
    val block_poh_teleporter = BlockPOHTeleporter(stoneProperties).pre("block_poh_teleporter", ItemGroups.crafting)
    /**
     * Builds its properties inline with no SoundType call and a first strength float of -1f. Like
     * the portals, it is named with `pre` without a group.
     */
    val block_rune_altar_stone = Block(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(-1f, 10000f)).pre("block_rune_altar_stone")

    /**
     * Getter shared by the three portals. It adds two more calls (one taking 11) to the chain of
     * Material and strength.
     */
    private val portalProperties get() = Block.Properties.func_200945_a(Material.field_151567_E).func_200948_a(-1f, 10000f).func_200951_a(11).func_200942_a()
    /**
     * The essence portal and its return portal share `Colors.PORTAL_ESSENCE`, so both are drawn in
     * one colour.
     */
    val block_portal_rune_essence = BlockRuneEssencePortal(portalProperties, RuneAltarDimensions.essence).pre("block_portal_rune_essence").tint(Colors.PORTAL_ESSENCE)
    /**
     * The two return portals differ only in the closure passed and their tint.
     */
    val block_return_portal_ruins = BlockReturnPortal(portalProperties, ItemLibraryBlockReturnPortalRuinsClosure).pre("block_return_portal_ruins").tint(Colors.PORTAL_RUINS)
    val block_return_portal_rune_essence = BlockReturnPortal(portalProperties, ItemLibraryBlockReturnPortalRuneEssenceClosure).pre("block_return_portal_rune_essence").tint(Colors.PORTAL_ESSENCE)

    /* RUNES */

    val kit_air = RuneItemKit("air", 1.0, Colors.Rune.air, arrayOf(Biomes.field_76770_e, Biomes.field_150580_W), RuneAltarDimensions.air)
    val kit_mind = RuneItemKit("mind", 2.0, Colors.Rune.mind, arrayOf(Biomes.field_76767_f, Biomes.field_150583_P), RuneAltarDimensions.mind)
    val kit_water = RuneItemKit("water", 3.0, Colors.Rune.water, arrayOf(Biomes.field_76780_h, Biomes.field_76781_i), RuneAltarDimensions.water)
    val kit_earth = RuneItemKit("earth", 4.0, Colors.Rune.earth, arrayOf(Biomes.field_76772_c, Biomes.field_76767_f), RuneAltarDimensions.earth)
    val kit_fire = RuneItemKit("fire", 5.0, Colors.Rune.fire, arrayOf(Biomes.field_76769_d, Biomes.field_150588_X), RuneAltarDimensions.fire)
    val kit_body = RuneItemKit("body", 6.0, Colors.Rune.body, arrayOf(Biomes.field_76772_c, Biomes.field_185441_Q), RuneAltarDimensions.body)
    val kit_cosmic = RuneItemKit("cosmic", 7.0, Colors.Rune.cosmic, arrayOf(Biomes.field_76769_d, Biomes.field_150589_Z), RuneAltarDimensions.cosmic)
    val kit_chaos = RuneItemKit("chaos", 8.0, Colors.Rune.chaos, arrayOf(Biomes.field_150585_R, Biomes.field_76780_h), RuneAltarDimensions.chaos)
    val kit_astral = RuneItemKit("astral", 9.0, Colors.Rune.astral, arrayOf(Biomes.field_76774_n, Biomes.field_150584_S), RuneAltarDimensions.astral)
    val kit_nature = RuneItemKit("nature", 10.0, Colors.Rune.nature, arrayOf(Biomes.field_76782_w, Biomes.field_76767_f), RuneAltarDimensions.nature)
    val kit_law = RuneItemKit("law", 11.0, Colors.Rune.law, arrayOf(Biomes.field_76770_e, Biomes.field_76772_c), RuneAltarDimensions.law)
    val kit_death = RuneItemKit("death", 12.0, Colors.Rune.death, arrayOf(Biomes.field_150585_R, Biomes.field_76774_n), RuneAltarDimensions.death)
    val kit_blood = RuneItemKit("blood", 13.0, Colors.Rune.blood, arrayOf(Biomes.field_76780_h, Biomes.field_150589_Z), RuneAltarDimensions.blood)
    val kit_soul = RuneItemKit("soul", 14.0, Colors.Rune.soul, arrayOf(Biomes.field_150584_S, Biomes.field_76770_e), RuneAltarDimensions.soul)
    val kit_infinity = RuneItemKit("infinity", 15.0, Colors.Rune.infinity, arrayOf(Biomes.field_150589_Z, Biomes.field_150588_X), RuneAltarDimensions.infinity)

    /**
     * Lists the rune kits in declaration order. `allKits` includes it, so every rune kit gets
     * `postInit`.
     */
    val runeKits = KitSystem(kit_air, kit_mind, kit_water, kit_earth, kit_fire, kit_body, kit_cosmic, kit_chaos,
        kit_astral, kit_nature, kit_law, kit_death, kit_blood, kit_soul, kit_infinity)

    /* METALS */

    val kit_bronze = MetalItemKit("bronze", 1.0, Colors.Metal.bronze)
    val kit_iron = MetalItemKit("iron", 2.0, Colors.Metal.iron)
    val kit_silver = MetalItemKit("silver", 2.33, Colors.Metal.silver)
    val kit_steel = MetalItemKit("steel", 3.0, Colors.Metal.steel)
    val kit_white = MetalItemKit("white", 3.33, Colors.Metal.white)
    val kit_black = MetalItemKit("black", 3.33, Colors.Metal.black)
    val kit_gold = MetalItemKit("gold", 3.67, Colors.Metal.gold)
    val kit_mithril = MetalItemKit("mithril", 4.33, Colors.Metal.mithril)
    val kit_adamant = MetalItemKit("adamant", 5.67, Colors.Metal.adamant)
    val kit_rune = MetalItemKit("rune", 6.67, Colors.Metal.rune)
    /**
     * The only metal kit given a fourth argument, an armour model set.
     */
    val kit_dragon = MetalItemKit("dragon", 7.67, Colors.Metal.dragon, DragonArmorModelSet)

    val metalKits = KitSystem(kit_bronze, kit_iron, kit_silver, kit_steel, kit_white, kit_black, kit_gold,
        kit_mithril, kit_adamant, kit_rune, kit_dragon)

    /* GEMS */

    val kit_opal = GemItemKit("opal", 1.0, Colors.Gem.opal, kit_cosmic.rune)
    /**
     * Every gem kit takes `kit_cosmic.rune`, so all of them must stay below `kit_cosmic`.
     */
    val kit_jade = GemItemKit("jade", 2.0, Colors.Gem.jade, kit_cosmic.rune)
    val kit_topaz = GemItemKit("topaz", 3.0, Colors.Gem.topaz, kit_cosmic.rune)
    val kit_sapphire = GemItemKit("sapphire", 4.0, Colors.Gem.sapphire, kit_cosmic.rune)
    val kit_emerald = GemItemKit("emerald", 5.0, Colors.Gem.emerald, kit_cosmic.rune)
    val kit_ruby = GemItemKit("ruby", 6.0, Colors.Gem.ruby, kit_cosmic.rune)
    val kit_diamond = GemItemKit("diamond", 7.0, Colors.Gem.diamond, kit_cosmic.rune)
    val kit_dragonstone = GemItemKit("dragonstone", 8.0, Colors.Gem.dragonstone, kit_cosmic.rune)
    val kit_onyx = GemItemKit("onyx", 9.0, Colors.Gem.onyx, kit_cosmic.rune)

    val gemKits = KitSystem(kit_opal, kit_jade, kit_topaz, kit_sapphire, kit_emerald, kit_ruby, kit_diamond,
        kit_dragonstone, kit_onyx)

    /* ORES */

    val kit_ore_copper = OreItemKit("copper", 1.0, Colors.Ore.copper, 8, 96, 20, 20, RSMCConfig.Ores.copper)
    val kit_ore_tin = OreItemKit("tin", 1.0, Colors.Ore.tin, 8, 96, 20, 20, RSMCConfig.Ores.tin)
    /**
     * The Double of each ore kit matches the metal kit of the same name, for example iron 2.0,
     * silver 2.33 and rune 6.67.
     */
    val kit_ore_iron = OreItemKit("iron", 2.0, Colors.Ore.iron, 8, 64, 16, 40, RSMCConfig.Ores.iron)
    val kit_ore_silver = OreItemKit("silver", 2.33, Colors.Ore.silver, 6, 48, 8, 50, RSMCConfig.Ores.silver)
    val kit_ore_coal = OreItemKit("coal", 2.67, Colors.Ore.coal, 12, 128, 20, 20, RSMCConfig.Ores.coal)
    val kit_ore_gold = OreItemKit("gold", 3.67, Colors.Ore.gold, 6, 32, 4, 60, RSMCConfig.Ores.gold)
    val kit_ore_mithril = OreItemKit("mithril", 4.33, Colors.Ore.mithril, 6, 32, 4, 80, RSMCConfig.Ores.mithril)
    val kit_ore_adamant = OreItemKit("adamant", 5.67, Colors.Ore.adamant, 4, 24, 2, 100, RSMCConfig.Ores.adamant)
    val kit_ore_rune = OreItemKit("rune", 6.67, Colors.Ore.rune, 3, 16, 1, 120, RSMCConfig.Ores.rune)

    val oreKits = KitSystem(kit_ore_copper, kit_ore_tin, kit_ore_iron, kit_ore_silver, kit_ore_coal, kit_ore_gold,
        kit_ore_mithril, kit_ore_adamant, kit_ore_rune)

    /**
     * Each ore block comes from `ItemFactories.oreBlock`, and its lambda returns the drop list.
     * Essence always yields one rune essence stack.
     */
    val block_ore_essence: Block = ItemFactories.oreBlock("block_ore_essence", 0, RSMCConfig.Ores.essence, 1.5f, Colors.Ore.essence) {
        listOf(item_rune_essence.getStack())
    }
    /**
     * If `getWeightedRandom` returns null, an opal uncut gem drops instead, so the list always
     * holds exactly one stack.
     */
    val block_ore_gem: Block = ItemFactories.oreBlock("block_ore_gem", 2, RSMCConfig.Ores.gem, 9f, Colors.Ore.gem) {
        listOf((gemKits.getWeightedRandom(it) ?: kit_opal).uncut_gem.getStack())
    }
    /**
     * Drops one stack of a vanilla item from `Items`, not a mod item.
     */
    val block_ore_quartz: Block = ItemFactories.oreBlock("block_ore_quartz", 2, RSMCConfig.Ores.quartz, 9f, Colors.Ore.quartz) {
        listOf(ItemStack(net.minecraft.item.Items.field_151128_bU))
    }

    /* WOODS */

    val block_compost = ItemFactories.compost("block_compost")
    /**
     * The wood kits take these compost blocks as arguments, so all three have to be declared above
     * them.
     */
    val block_supercompost = ItemFactories.compost("block_supercompost")
    val block_ultracompost = ItemFactories.compost("block_ultracompost")

    /**
     * Each kit passes a compost block and a tree feature constructor reference. Common to willow
     * use `block_compost`, maple and yew `block_supercompost`, and magic, elder and shadowbark
     * `block_ultracompost`.
     */
    val kit_wood_common = WoodItemKit("common", 1.0, 0, Colors.Wood.common, block_compost, ::CommonTreeFeature)
    val kit_wood_oak = WoodItemKit("oak", 2.0, 0, Colors.Wood.oak, block_compost, ::CommonTreeFeature)
    val kit_wood_willow = WoodItemKit("willow", 3.0, 0, Colors.Wood.willow, block_compost, ::CommonTreeFeature)
    val kit_wood_maple = WoodItemKit("maple", 4.0, 0, Colors.Wood.maple, block_supercompost, ::CommonTreeFeature)
    val kit_wood_yew = WoodItemKit("yew", 5.0, 0, Colors.Wood.yew, block_supercompost, ::YewTreeFeature)
    val kit_wood_magic = WoodItemKit("magic", 6.0, 7, Colors.Wood.magic, block_ultracompost, ::CommonTreeFeature)
    val kit_wood_elder = WoodItemKit("elder", 7.0, 0, Colors.Wood.elder, block_ultracompost, ::CommonTreeFeature)
    val kit_wood_shadowbark = WoodItemKit("shadowbark", 8.0, 3, Colors.Wood.shadowbark, block_ultracompost, ::ShadowbarkTreeFeature)

    val woodKits = KitSystem(kit_wood_common, kit_wood_oak, kit_wood_willow, kit_wood_maple, kit_wood_yew,
        kit_wood_magic, kit_wood_elder, kit_wood_shadowbark)

    /* LEATHERS */

    val kit_common = LeatherItemKit("common", 1.0, Colors.Leather.common, arrayOf(Biomes.field_76772_c, Biomes.field_76767_f))
    /**
     * Each leather kit takes a name, a Double and a colour, plus two biomes from `Biomes`.
     */
    val kit_polar = LeatherItemKit("polar", 2.0, Colors.Leather.polar, arrayOf(Biomes.field_76774_n, Biomes.field_150584_S))
    val kit_woodland = LeatherItemKit("woodland", 3.0, Colors.Leather.woodland, arrayOf(Biomes.field_76767_f, Biomes.field_150583_P))
    val kit_wild = LeatherItemKit("wild", 4.0, Colors.Leather.wild, arrayOf(Biomes.field_76782_w, Biomes.field_150585_R))
    val kit_sand = LeatherItemKit("sand", 5.0, Colors.Leather.sand, arrayOf(Biomes.field_76769_d, Biomes.field_150589_Z))
    val kit_tropical = LeatherItemKit("tropical", 6.0, Colors.Leather.tropical, arrayOf(Biomes.field_76782_w, Biomes.field_76771_b))
    val kit_spiky = LeatherItemKit("spiky", 7.0, Colors.Leather.spiky, arrayOf(Biomes.field_150588_X, Biomes.field_76769_d))
    val kit_rocky = LeatherItemKit("rocky", 8.0, Colors.Leather.rocky, arrayOf(Biomes.field_76770_e, Biomes.field_150580_W))
    val kit_highland = LeatherItemKit("highland", 9.0, Colors.Leather.highland, arrayOf(Biomes.field_76770_e, Biomes.field_185441_Q))
    val kit_murky = LeatherItemKit("murky", 10.0, Colors.Leather.murky, arrayOf(Biomes.field_76780_h, Biomes.field_150585_R))

    val leatherKits = KitSystem(kit_common, kit_polar, kit_woodland, kit_wild, kit_sand, kit_tropical, kit_spiky,
        kit_rocky, kit_highland, kit_murky)

    /* PLANTS */

    val kit_guam = HerbItemKit("guam", 1.0, Colors.Herb.guam)
    /**
     * Herb kits take only a name, a Double rising by 1.0 down the list, and a colour.
     */
    val kit_tarromin = HerbItemKit("tarromin", 2.0, Colors.Herb.tarromin)
    val kit_marrentill = HerbItemKit("marrentill", 3.0, Colors.Herb.marrentill)
    val kit_harralander = HerbItemKit("harralander", 4.0, Colors.Herb.harralander)
    val kit_ranarr = HerbItemKit("ranarr", 5.0, Colors.Herb.ranarr)
    val kit_toadflax = HerbItemKit("toadflax", 6.0, Colors.Herb.toadflax)
    val kit_irit = HerbItemKit("irit", 7.0, Colors.Herb.irit)
    val kit_wergali = HerbItemKit("wergali", 8.0, Colors.Herb.wergali)
    val kit_avantoe = HerbItemKit("avantoe", 9.0, Colors.Herb.avantoe)
    val kit_kwuarm = HerbItemKit("kwuarm", 10.0, Colors.Herb.kwuarm)
    val kit_snapdragon = HerbItemKit("snapdragon", 11.0, Colors.Herb.snapdragon)
    val kit_cadantine = HerbItemKit("cadantine", 12.0, Colors.Herb.cadantine)
    val kit_lantadyme = HerbItemKit("lantadyme", 13.0, Colors.Herb.lantadyme)
    val kit_dwarfweed = HerbItemKit("dwarfweed", 14.0, Colors.Herb.dwarfweed)
    val kit_torstol = HerbItemKit("torstol", 15.0, Colors.Herb.torstol)
    val kit_fellstalk = HerbItemKit("fellstalk", 16.0, Colors.Herb.fellstalk)

    val herbKits = KitSystem(kit_guam, kit_tarromin, kit_marrentill, kit_harralander, kit_ranarr, kit_toadflax,
        kit_irit, kit_wergali, kit_avantoe, kit_kwuarm, kit_snapdragon, kit_cadantine, kit_lantadyme, kit_dwarfweed,
        kit_torstol, kit_fellstalk)

    /**
     * Only sweetcorn, strawberry and snapegrass pass a fourth Int (6, 6 and 7). The rest use
     * `CropItemKit`'s default.
     */
    val kit_onion = CropItemKit("onion", 1.0, Colors.Crop.onion)
    val kit_cabbage = CropItemKit("cabbage", 2.0, Colors.Crop.cabbage)
    val kit_tomato = CropItemKit("tomato", 3.0, Colors.Crop.tomato)
    val kit_sweetcorn = CropItemKit("sweetcorn", 4.0, Colors.Crop.sweetcorn, 6)
    val kit_limpwurt = CropItemKit("limpwurt", 5.0, Colors.Crop.limpwurt)
    val kit_strawberry = CropItemKit("strawberry", 6.0, Colors.Crop.strawberry, 6)
    val kit_flax = CropItemKit("flax", 7.0, Colors.Crop.flax)
    val kit_snapegrass = CropItemKit("snapegrass", 8.0, Colors.Crop.snapegrass, 7)

    val cropKits = KitSystem(kit_onion, kit_cabbage, kit_tomato, kit_sweetcorn, kit_limpwurt, kit_strawberry,
        kit_flax, kit_snapegrass)

    /**
     * Berry kits take a name, a Double and a bush colour, nothing more.
     */
    val kit_redberry = BerryItemKit("redberry", 1.0, Colors.Bush.red)
    val kit_cadavaberry = BerryItemKit("cadavaberry", 2.0, Colors.Bush.cadava)
    val kit_raspberry = BerryItemKit("raspberry", 3.0, Colors.Bush.rasp)
    val kit_dwellberry = BerryItemKit("dwellberry", 4.0, Colors.Bush.dwell)
    val kit_blueberry = BerryItemKit("blueberry", 5.0, Colors.Bush.blue)
    val kit_jangerberry = BerryItemKit("jangerberry", 6.0, Colors.Bush.janger)
    val kit_blackberry = BerryItemKit("blackberry", 7.0, Colors.Bush.black)
    val kit_whiteberry = BerryItemKit("whiteberry", 8.0, Colors.Bush.white)
    val kit_poisonivy = BerryItemKit("poisonivy", 9.0, Colors.Bush.poisonivy)

    val berryKits = KitSystem(kit_redberry, kit_cadavaberry, kit_raspberry, kit_dwellberry, kit_blueberry,
        kit_jangerberry, kit_blackberry, kit_whiteberry, kit_poisonivy)

    /**
     * Passed as a function reference, so each `FruitItemKit` gets a builder of `FruitTreeFeature`
     * rather than a built feature.
     */
    private fun fruitTree(kit: FruitItemKit<*>) = FruitTreeFeature(false, kit)

    val kit_apple = FruitItemKit("apple", 1.0, Colors.Fruit.apple, ::fruitTree)
    val kit_banana = FruitItemKit("banana", 2.0, Colors.Fruit.banana, ::fruitTree)
    val kit_orange = FruitItemKit("orange", 3.0, Colors.Fruit.orange, ::fruitTree)
    val kit_cherry = FruitItemKit("cherry", 4.0, Colors.Fruit.cherry, ::fruitTree)
    val kit_curry = FruitItemKit("curry", 5.0, Colors.Fruit.curry, ::fruitTree)
    val kit_pineapple = FruitItemKit("pineapple", 6.0, Colors.Fruit.pineapple, ::fruitTree)
    val kit_papaya = FruitItemKit("papaya", 7.0, Colors.Fruit.papaya, ::fruitTree)
    val kit_coconut = FruitItemKit("coconut", 8.0, Colors.Fruit.coconut, ::fruitTree)

    val fruitKits = KitSystem(kit_apple, kit_banana, kit_orange, kit_cherry, kit_curry, kit_pineapple, kit_papaya,
        kit_coconut)

    /**
     * Not part of any `KitSystem`, which is why `allKits` appends it on its own.
     */
    val seaweed = SeaweedItemKit("seaweed", 1.0, Colors.COLOR_DARK_GREEN)

    /* FISH */

    val kit_shrimp = FishItemKit("shrimp", 1.0, item_fishing_small_net, FishingBiomeGroup.availableInOceans)
    /**
     * Each fish names the tool item and the `FishingBiomeGroup` it is caught with. The tools are
     * read here, during initialisation.
     */
    val kit_sardine = FishItemKit("sardine", 1.5, item_fishing_bait_rod, FishingBiomeGroup.availableInOceans)
    val kit_anchovies = FishItemKit("anchovies", 2.0, item_fishing_small_net, FishingBiomeGroup.availableInOceans)
    val kit_trout = FishItemKit("trout", 2.5, item_fishing_lure_rod, FishingBiomeGroup.availableInRivers)
    val kit_cod = FishItemKit("cod", 3.0, item_fishing_big_net, FishingBiomeGroup.availableInOceans)
    val kit_salmon = FishItemKit("salmon", 3.5, item_fishing_lure_rod, FishingBiomeGroup.availableInRivers)
    val kit_tuna = FishItemKit("tuna", 4.0, item_fishing_harpoon, FishingBiomeGroup.availableInOceans)
    val kit_lobster = FishItemKit("lobster", 5.0, item_fishing_cage, FishingBiomeGroup.availableInOceans)
    val kit_swordfish = FishItemKit("swordfish", 6.0, item_fishing_harpoon, FishingBiomeGroup.availableInOceans)
    val kit_shark = FishItemKit("shark", 8.0, item_fishing_harpoon, FishingBiomeGroup.availableInOceans)

    val fishKits = KitSystem(kit_shrimp, kit_sardine, kit_anchovies, kit_trout, kit_cod, kit_salmon, kit_tuna,
        kit_lobster, kit_swordfish, kit_shark)

    /* BARROWS */

    val kit_ahrim = BarrowsItemKit("ahrim", CombatTypes.magic, ItemLibraryKitAhrimClosure, ItemLibraryKitAhrimClosure2, ::ItemStaffBasic)
    /**
     * Dharok, guthan, torag and verac omit the last argument, so they get whatever default
     * `BarrowsItemKit` declares. Ahrim passes the `ItemStaffBasic` constructor, and karil passes a
     * lambda.
     */
    val kit_dharok = BarrowsItemKit("dharok", CombatTypes.melee, ItemLibraryKitDharokClosure, ItemLibraryKitDharokClosure2)
    val kit_guthan = BarrowsItemKit("guthan", CombatTypes.melee, ItemLibraryKitGuthanClosure, ItemLibraryKitGuthanClosure2)
    /**
     * The lambda gets the kit's item properties as `it` and builds a bolt launcher with 4f and 48.
     */
    val kit_karil = BarrowsItemKit("karil", CombatTypes.ranged, ItemLibraryKitKarilClosure, ItemLibraryKitKarilClosure2) {
        ItemProjectileLauncher(it, ProjectileType.BOLT, 4f, 48)
    }
    val kit_torag = BarrowsItemKit("torag", CombatTypes.melee, ItemLibraryKitToragClosure, ItemLibraryKitToragClosure2)
    val kit_verac = BarrowsItemKit("verac", CombatTypes.melee, ItemLibraryKitVeracClosure, ItemLibraryKitVeracClosure2)

    /**
     * `postInit` later gives each of these kits' `weapon` a passive effect.
     */
    val barrowsKits = KitSystem(kit_ahrim, kit_dharok, kit_guthan, kit_karil, kit_torag, kit_verac)

    /**
     * A getter, so the combined list is rebuilt on every read. `flatten` spreads each
     * `KitSystem`'s kits, and `+ seaweed` adds the one kit kept outside them.
     */
    private val allKits get() = listOf(runeKits, metalKits, gemKits, oreKits, woodKits, leatherKits, herbKits, cropKits,
        berryKits, fruitKits, fishKits, barrowsKits).flatten() + seaweed

    /**
     * Once the registries are filled: each kit's stats, requirements, values and guides; the equipment of the loose
     * items, their special attacks and the Barrows set effects.
     */
    fun postInit() {
        // Kits go first, so their items (including `kit_dragon`'s weapons and the Barrows
        // `weapon`s used below) have their own setup before the lines further down change them.
        allKits.forEach { it.postInit() }

        // Only the four equippable jewellery items get jewellery details. `item_unstrung_amulet`
        // gets none.
        arrayOf(item_ring, item_bracelet, item_necklace, item_amulet).forEach { it.equipmentDetails = JewelryEquipmentDetails }
        item_staff.equipmentDetails = StaffEquipmentDetails
        item_elemental_staff.equipmentDetails = ElementalStaffEquipmentDetails
        // The ancient staff gets its magic combat type here, while its weapon stats come later,
        // from `weapon` below.
        arrayOf(item_staff, item_elemental_staff, item_staff_ancient).forEach { it.combatType = CombatTypes.magic }
        // Each cape's details are built with the skill it was made for, taken from the
        // `skillCapes` map.
        skillCapes.forEach { (skill, cape) -> cape.equipmentDetails = SkillCapeEquipmentDetails(skill) }

        // The whip and shield each get a `weapon` call and a melee combat type. The ancient staff
        // gets only the `weapon` call here, since it was given magic above.
        item_abyssal_whip.weapon(Skills.ATTACK, 70, 48, false, Hand.MAIN_HAND, ItemLibraryItemAbyssalWhipClosure1x1)
        item_abyssal_whip.combatType = CombatTypes.melee
        item_antidragon_shield.weapon(Skills.DEFENCE, 0, 72, false, Hand.OFF_HAND, ItemLibraryItemAntidragonShieldClosure1x1)
        item_antidragon_shield.combatType = CombatTypes.melee
        item_staff_ancient.weapon(Skills.MAGIC, 50, 60, false, Hand.MAIN_HAND, ItemLibraryItemStaffAncientClosure1x1)
        // The bolt rack uses `equipment` rather than `weapon`, with ranged as both its skill and
        // its combat type.
        item_barrows_bolt_rack.equipment(Skills.RANGED, 70, ItemLibraryItemBarrowsBoltRackClosure1x1)
        item_barrows_bolt_rack.combatType = CombatTypes.ranged

        // All five ghostly pieces share magic and 40 through `ghostlyEquipment`. Only the Int
        // given to their closure differs: hood 8, raiment 20, robe 13, boots 4, gloves 4.
        ghostlyEquipment(item_hood, 8)
        ghostlyEquipment(item_raiment, 20)
        ghostlyEquipment(item_robe, 13)
        ghostlyEquipment(item_boots, 4)
        ghostlyEquipment(item_gloves, 4)

        // Special attacks go to the whip and four of the dragon kit's weapons only. Other metals'
        // weapons get none here.
        item_abyssal_whip.specialAttack = EnergyDrainSpecialAttack
        kit_dragon.dagger.specialAttack = PunctureSpecialAttack
        kit_dragon.battleaxe.specialAttack = RampageSpecialAttack
        kit_dragon.longsword.specialAttack = SeverSpecialAttack
        kit_dragon.warhammer.specialAttack = SmashSpecialAttack

        // Each Barrows kit's weapon gets its own distinct passive effect.
        kit_ahrim.weapon.passiveEffect = BlightedAura
        kit_dharok.weapon.passiveEffect = WretchedStrength
        kit_guthan.weapon.passiveEffect = Infestation
        kit_karil.weapon.passiveEffect = TaintedShot
        kit_torag.weapon.passiveEffect = Corruption
        kit_verac.weapon.passiveEffect = Defiler

        // Water becomes a liquid with its own tint colour and zeros for the other two values.
        setLiquid(item_liquid_water, PotionMixin(Colors.Liquid.water, 0, 0.0))
        setHealing(item_cooked_bird, 4f)
        setHealing(item_cooked_kebbit, 6f)

        // The three bones differ only in the Double given to `BonesBurialHandler` (4.5, 15.0 and
        // 72.0).
        BurialHandlers.register(item_bones_common, BonesBurialHandler(4.5))
        BurialHandlers.register(item_bones_big, BonesBurialHandler(15.0))
        BurialHandlers.register(item_bones_dragon, BonesBurialHandler(72.0))

        // Runs after every `weapon`, `equipment` and `ghostlyEquipment` call above, so whatever
        // those set is in place before `registerGuides` reads `equipmentDetails`.
        arrayOf(item_abyssal_whip, item_antidragon_shield, item_staff_ancient, item_hood, item_raiment, item_robe,
            item_boots, item_gloves).forEach { registerGuides(it, "guide.category.special") }
    }

    /**
     * Shared setup for the five ghostly pieces: magic requirement 40 and a
     * `ItemLibraryGhostlyEquipmentClosure` built from the piece's value, then magic combat type.
     */
    private fun ghostlyEquipment(item: Item, value: Int) {
        item.equipment(Skills.MAGIC, 40, ItemLibraryGhostlyEquipmentClosure(value))
        item.combatType = CombatTypes.magic
    }

    /** A guide entry for the item under each skill it requires, naming the other skills it requires. */
    private fun registerGuides(item: Item, category: String) {
        // A single stack of the item, used both to ask for its requirements and as the stack the
        // guides show.
        val stack = item.getStack()
        // Returns without adding guides when the item has no `equipmentDetails` or the details
        // return no requirements.
        val requirements: SkillRequirements = item.equipmentDetails?.getEquipRequirements(stack) ?: return

        // Keyed by skill, so a skill met twice by the closure keeps only its last pair.
        val mapped = HashMap<AbstractSkillBase<*>, Pair<Int, ITextComponent>>()
        // The closure fills `mapped` from the requirements. An empty map means no guide is added.
        requirements.use(ItemLibraryRegisterGuidesClosure(mapped))

        val name = stack.func_200301_q()
        // For each skill, the other entries' texts become the guide's trailing arguments, matched
        // by identity (`!==`). Example: entries A→(40, tA) and B→(30, tB) give a guide under A
        // with 40 and tB, and one under B with 30 and tA.
        mapped.forEach { (skill, pair) ->
            val others = mapped.filter { it.key !== skill }.values.map { it.second }
            // The cast requires every key to be a `SkillBase`; any other `AbstractSkillBase`
            // throws ClassCastException here.
            val guide = TitledItemGuide(pair.first, stack, name,
                TranslationTextComponent("guide.wielding.notification", name),
                TranslationTextComponent("guide.wielding.description", name), *others.toTypedArray())
            (skill as SkillBase).skillGuide.addGuide(guide, category)
        }
    }
}
