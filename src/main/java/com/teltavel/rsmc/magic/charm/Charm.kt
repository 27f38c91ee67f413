/*
 * Holds a named charm: its icon, preferred gem and item, handlers for game events, and flat
 * equipment stat bonuses. Power is worked out from the gem on the jewelry stack and from the
 * stack's item. It is then passed to the CharmBehavior on right-click and item use, and to every
 * handler registered for an event's class. The companion set of event classes is shared by all
 * charms, so one lookup says whether any charm reacts to an event.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.util.NamedObject
import kotlin.math.abs
import kotlin.math.pow
import kotlin.reflect.KClass
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.eventbus.api.Event

class Charm(override val name : String, val itemIcon: ItemStack, private val preferredGem: GemItemKit, private val preferredItem: Item, private val behaviorRegister: CharmBehavior, statSetup: (MutableMap<EquipmentStat, Int>)->Unit) :
    Comparable<Charm>, NamedObject {

    companion object {
        private val CAPTURED_EVENTS = HashSet<KClass<out Event>>()

        /**
         * Only the exact runtime class matches, so a subclass of a registered event is not
         * captured.
         */
        fun capture(event: Event) : Boolean {
            return CAPTURED_EVENTS.contains(event::class)
        }
    }

    val displayName : ITextComponent
    get() = TranslationTextComponent("charm.${name}")

    // Each "_"-separated part of the translated description becomes its own line
    val description : List<ITextComponent>
    get() = TranslationTextComponent("charm.${name}.desc").formattedText.split("_").map { StringTextComponent(it) }

    val tooltip: List<String>
    get () {
        val ret = ArrayList<String>()
        ret.add(displayName.formattedText)
        ret.addAll(description.map { it.formattedText })
        return ret
    }

    private val behaviors = HashMap<KClass<out Event>, ArrayList<(LivingEntity, Double, ItemStack, Event)->Unit>>()
    /**
     * Handlers are stored widened to take any Event; this holds only because onEvent looks them up
     * by the event's exact class. Registering the same class twice appends, so both handlers run.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T: Event>set(eventClass: KClass<out T>, value: (LivingEntity, Double, ItemStack, T)->Unit) {
        behaviors.getOrPut(eventClass) { arrayListOf() }.add(value as (LivingEntity, Double, ItemStack, Event)->Unit)
        CAPTURED_EVENTS.add(eventClass)
    }

    override fun compareTo(other: Charm): Int = name.compareTo(other.name)

    /**
     * Example: preferred item with a gem 20 levels off gives 1/(1+400/70) ≈ 0.149; an exact level
     * match gives 1.0 (0.25 on another item); no gem gives 0.
     */
    fun getPower(stack: ItemStack) : Double {
        val gem = ItemJewelry.getGem(stack) ?: return 0.0
        val typePower = if (stack.item == preferredItem) 1.0 else 0.25
        val difference = abs(gem.level - preferredGem.level)
        return typePower / (1 + (difference.toDouble().pow(2)) / 70)
    }

    private val equipmentStats = HashMap<EquipmentStat, Int>()

    /**
     * Stats the setup never wrote give 0.
     */
    fun getStatBonus(stat: EquipmentStat) : Int {
        return equipmentStats[stat] ?: 0
    }

    /**
     * Runs once, after equipmentStats exists, because that field is declared earlier.
     */
    init {
        statSetup.invoke(equipmentStats)

    }

    fun onRightClick(source: ItemStack, world: World, player: PlayerEntity) : Boolean {
        return behaviorRegister.onRightClick(getPower(source), source, world, player)
    }

    fun onItemUse(context: ItemUseContext) : Boolean {
        return behaviorRegister.onItemUse(getPower(context.item), context)
    }

    /**
     * Power is computed once and shared by all handlers, which run in the order they were
     * registered.
     */
    fun onEvent(entity: LivingEntity, source: ItemStack, event: Event) {
        behaviors[event::class]?.also {
            val power = getPower(source)
            it.forEach { func ->
                func(entity, power, source, event)
            }
        }
    }

}
