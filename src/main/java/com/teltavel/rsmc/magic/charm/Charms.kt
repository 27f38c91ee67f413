/*
 * Builds a fixed set of charms, each stored in its own property of a singleton catalogue. Every
 * property goes through the private factory, which wraps the name, gem kit, jewelry base item,
 * icon stack, behavior and stat setup in a Charm and passes it to the inherited register.
 * withEvents then applies event registrations to the charm that register returns. Kotlin
 * initializes these properties top to bottom when the object is first used, so registration
 * happens once and in declaration order.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary.block_smelter
import com.teltavel.rsmc.library.item.ItemLibrary.item_amulet
import com.teltavel.rsmc.library.item.ItemLibrary.item_arrowshaft
import com.teltavel.rsmc.library.item.ItemLibrary.item_bones_common
import com.teltavel.rsmc.library.item.ItemLibrary.item_bracelet
import com.teltavel.rsmc.library.item.ItemLibrary.item_gold_coin
import com.teltavel.rsmc.library.item.ItemLibrary.item_necklace
import com.teltavel.rsmc.library.item.ItemLibrary.item_ring
import com.teltavel.rsmc.library.item.ItemLibrary.item_rune_essence
import com.teltavel.rsmc.library.item.ItemLibrary.item_seed_nest
import com.teltavel.rsmc.library.item.ItemLibrary.kit_diamond
import com.teltavel.rsmc.library.item.ItemLibrary.kit_dragon
import com.teltavel.rsmc.library.item.ItemLibrary.kit_dragonstone
import com.teltavel.rsmc.library.item.ItemLibrary.kit_emerald
import com.teltavel.rsmc.library.item.ItemLibrary.kit_guam
import com.teltavel.rsmc.library.item.ItemLibrary.kit_jade
import com.teltavel.rsmc.library.item.ItemLibrary.kit_mind
import com.teltavel.rsmc.library.item.ItemLibrary.kit_onyx
import com.teltavel.rsmc.library.item.ItemLibrary.kit_opal
import com.teltavel.rsmc.library.item.ItemLibrary.kit_ore_iron
import com.teltavel.rsmc.library.item.ItemLibrary.kit_redberry
import com.teltavel.rsmc.library.item.ItemLibrary.kit_ruby
import com.teltavel.rsmc.library.item.ItemLibrary.kit_sapphire
import com.teltavel.rsmc.library.item.ItemLibrary.kit_shrimp
import com.teltavel.rsmc.library.item.ItemLibrary.kit_steel
import com.teltavel.rsmc.library.item.ItemLibrary.kit_topaz
import com.teltavel.rsmc.library.item.ItemLibrary.kit_whiteberry
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.util.IterableObject
import net.minecraft.item.Item
import net.minecraft.item.Items
import net.minecraft.util.IItemProvider

object Charms : IterableObject<Charm>() {

    /**
     * The icon is turned into a stack once, when the charm is made. behavior defaults to
     * DefaultBehavior and statSetup to an empty lambda, so a call that passes neither adds no stat
     * entries through statSetup and gets no behavior overrides.
     */
    private fun charm(
        name: String,
        gem: GemItemKit,
        item: Item,
        icon: IItemProvider,
        behavior: CharmBehavior = DefaultBehavior,
        statSetup: MutableMap<EquipmentStat, Int>.() -> Unit = {}
    ) = register(Charm(name, icon.getStack(), gem, item, behavior, statSetup))

    // Applies each event registration to this charm
    private fun Charm.withEvents(vararg events: Charm.() -> Unit): Charm {
        // Registrations run in argument order; for charm_glory, CharmGlory is applied before
        // ConsumeOnAttack, ConsumeOnAttacked and ConsumeOnDamage.
        events.forEach { it() }
        // Returning the receiver lets each property chain withEvents directly off the factory and
        // still hold the registered charm.
        return this
    }

    /**
     * Homeport is the only charm with a behavior other than DefaultBehavior, and the only one with
     * no event registrations.
     */
    val charm_homeport = charm("homeport", kit_jade, item_ring, Items.field_196098_bI, CharmHomeport)
    /**
     * Unlike homeport, the rest keep DefaultBehavior and attach their logic through event
     * registrations instead.
     */
    val charm_searing = charm("searing", kit_topaz, item_ring, kit_shrimp.cooked).withEvents(CharmSearing)
    val charm_recoil = charm("recoil", kit_sapphire, item_ring, kit_steel.sword).withEvents(CharmRecoil)
    val charm_momentum = charm("momentum", kit_emerald, item_ring, kit_steel.spade).withEvents(CharmMomentum)
    val charm_forging = charm("forging", kit_ruby, item_ring, block_smelter).withEvents(CharmForging)
    val charm_life = charm("life", kit_diamond, item_ring, Items.field_151153_ao).withEvents(CharmLife)
    val charm_wealth = charm("wealth", kit_dragonstone, item_ring, item_gold_coin).withEvents(CharmWealth)
    /**
     * CharmRegeneration takes a target and a number, so this ring and the health regeneration
     * bracelet each get a separate instance with their own values.
     */
    val charm_special_regeneration = charm("special_regeneration", kit_onyx, item_ring, kit_dragon.dagger).withEvents(CharmRegeneration(RegenerationEvent.Target.SPECIAL, 3))
    val charm_devotion = charm("devotion", kit_opal, item_necklace, item_bones_common).withEvents(CharmDevotion)
    val charm_agile = charm("agile", kit_topaz, item_necklace, kit_steel.boots).withEvents(CharmAgile)
    val charm_binding = charm("binding", kit_emerald, item_necklace, item_rune_essence).withEvents(CharmBinding)
    val charm_phoenix = charm("phoenix", kit_diamond, item_necklace, Items.field_151008_G).withEvents(CharmPhoenix)
    val charm_experience = charm("experience", kit_onyx, item_necklace, item_arrowshaft).withEvents(CharmExperience)
    val charm_infernus = charm("infernus", kit_sapphire, item_bracelet, kit_ore_iron.item).withEvents(CharmInfernus)
    val charm_cleaner = charm("cleaner", kit_emerald, item_bracelet, kit_guam.harvest).withEvents(CharmCleaner)
    val charm_scorcher = charm("scorch", kit_ruby, item_bracelet, Items.field_151033_d).withEvents(CharmScorch)
    val charm_forgemaster = charm("forgemaster", kit_diamond, item_bracelet, kit_steel.hammer).withEvents(CharmForgemaster)
    val charm_health_regeneration = charm("health_regeneration", kit_onyx, item_bracelet, kit_redberry.harvest).withEvents(CharmRegeneration(RegenerationEvent.Target.HEALTH, 6))
    val charm_apothecary = charm("apothecary", kit_opal, item_amulet, kit_whiteberry.harvest).withEvents(CharmApothecary)
    val charm_luck = charm("luck", kit_topaz, item_amulet, item_seed_nest).withEvents(CharmLuck)
    /**
     * From here down, DefaultBehavior is passed explicitly only so the CharmStats setup can follow
     * positionally. Each stat charm pairs its stats with consume hooks: accuracy with
     * ConsumeOnAttack, defence with ConsumeOnAttacked, strength with ConsumeOnDamage, while power,
     * glory and fury take all three.
     */
    val charm_accuracy = charm("accuracy", kit_sapphire, item_amulet, kit_mind.rune, DefaultBehavior, CharmStats.accuracy).withEvents(ConsumeOnAttack)
    val charm_defence = charm("defence", kit_emerald, item_amulet, kit_steel.chestplate, DefaultBehavior, CharmStats.defence).withEvents(ConsumeOnAttacked)
    val charm_strength = charm("strength", kit_ruby, item_amulet, kit_steel.sword, DefaultBehavior, CharmStats.strength).withEvents(ConsumeOnDamage)
    val charm_power = charm("power", kit_diamond, item_amulet, kit_steel.scimitar, DefaultBehavior, CharmStats.power).withEvents(ConsumeOnAttack, ConsumeOnAttacked, ConsumeOnDamage)
    val charm_glory = charm("glory", kit_dragonstone, item_amulet, kit_diamond.uncut_gem, DefaultBehavior, CharmStats.glory).withEvents(CharmGlory, ConsumeOnAttack, ConsumeOnAttacked, ConsumeOnDamage)
    val charm_fury = charm("fury", kit_onyx, item_amulet, kit_steel.warhammer, DefaultBehavior, CharmStats.fury).withEvents(ConsumeOnAttack, ConsumeOnAttacked, ConsumeOnDamage)

    /**
     * Declares no members, so charms using it rely on whatever CharmBehavior provides by default.
     */
    private object DefaultBehavior : CharmBehavior

}
