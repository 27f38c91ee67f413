/*
 * Builds mob variants from plugin definitions and applies them to living entities at runtime. The
 * nested Def turns nullable definition fields into a MobVariant. Its addItem resolves entity type
 * names, maps string keys to skill bases, equipment stats and slots, and registers the result with
 * MobVariants. Its removeItem unregisters the variant by name. A registered variant supplies a
 * skill set, rolls weighted equipment once per entity, registers its texture on demand, and passes
 * each game event to all of its scripts in list order.
 */
package com.teltavel.rsmc.mobvariant

import com.google.common.hash.Hashing
import com.teltavel.rsmc.client.Base64Texture
import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.plugins.json.common.WeightedItemStackDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.MobVariantScript
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillSet
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects

import java.util.EnumMap
import java.util.Random

import kotlin.collections.toMutableList

import net.minecraft.client.Minecraft
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraftforge.client.event.RenderGameOverlayEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.registries.ForgeRegistries

/**
 * Holds one variant's configuration. The maps and lists are the already-resolved forms produced by
 * Def, and textureString stays private because it is only consumed by getTexture.
 */
class MobVariant(val name: String,
                 val skills: Map<SkillBase, Int>,
                 val bonuses: Map<EquipmentStat, Int>,
                 val equipment: Map<EquipmentSlot, List<WeightedObject<ItemStack>>>,
                 val drops: List<DropPicker>,
                 val scripts: List<MobVariantScript>,
                 val properties: Map<String, Any>,
                 private val textureString: String?) : PluginObject {
    /**
     * Evaluated once at construction, and true as soon as any one script reports usesMagic.
     */
    val usesMagic = scripts.any { it.usesMagic }

    /**
     * Returns a fresh SkillSet on every call, so callers can change it without touching the
     * variant. Only the configured skills get a current level, and every other skill keeps
     * whatever SkillSet starts with.
     */
    fun getSkillSet(): SkillSet {
        val ret = SkillSet()

        for ((skillBase, level) in skills) {
            ret[skillBase].setCurrentLevel(level)
        }

        return ret
    }

    /**
     * Returns null for variants without a texture. Otherwise it returns a location under the rsmc
     * namespace, registering the texture on first use.
     */
    fun getTexture(): ResourceLocation? {
        if (textureString == null) return null

        val textureManager = Minecraft.func_71410_x().field_71446_o
        // The SHA-1 is taken over the string's characters, so two variants with identical texture
        // strings resolve to the same location.
        val hash = Hashing.sha1().hashUnencodedChars(textureString).toString()

        // Textures are keyed by the hash of their data, so each one is only loaded once
        val resourceLocation = ResourceLocation("rsmc", "mob_textures/$hash")

        // A texture already registered at this location is reused, so the string is not turned
        // into a texture again.
        if (textureManager.func_110581_b(resourceLocation) != null) {
            return resourceLocation
        }

        val texture = Base64Texture(textureString, resourceLocation)

        // After registration, later calls for the same string return early at the check above.
        textureManager.func_110579_a(resourceLocation, texture)

        return resourceLocation
    }

    fun equip(entity: LivingEntity) {
        // Without configured equipment there is nothing to roll, and the entity is not flagged.
        if (equipment.isEmpty()) return
        // The "equipped" flag in the entity's persistent data makes repeated calls for the same
        // entity leave its gear as it is.
        if (entity.persistentData.func_74764_b("equipped")) return

        for ((slot, items) in equipment) {
            // Rolls use the entity's own random source rather than a shared one.
            val random = entity.func_70681_au()

            val item = WeightedObjects.getRandomItem(random, items)

            // A null pick or a null stack leaves that slot as it was, without failing the other
            // slots.
            item?.theObject?.func_77946_l()?.let {
                equipItemToSlot(entity, slot, it)
            }
        }

        // The flag is set even when no slot received an item, so a failed roll is not retried.
        entity.persistentData.func_74757_a("equipped", true)
    }

    /**
     * Slots without a parent go into the rsmc equipment inventory at the slot's index. Slots with
     * a parent are set through the entity's own slot setter.
     */
    private fun equipItemToSlot(entity: LivingEntity, slot: EquipmentSlot, item: ItemStack) {
        val slotType = slot.parent

        if (slotType == null) {
            entity.rsmc.equipment.inventory.func_70299_a(slot.index, item)
        } else {
            entity.func_184201_a(slotType, item)
        }
    }

    /**
     * Every hook below follows the same pattern: each script is called in list order while the
     * scripts list's monitor is held. Calls from different threads on the same variant therefore
     * run one after another.
     */
    fun onAttack(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: HitChanceEvent) = synchronized(scripts) {
        scripts.forEach { it.onAttack(self, other, world, event) }
    }

    fun onAttacked(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: HitChanceEvent) = synchronized(scripts) {
        scripts.forEach { it.onAttacked(self, other, world, event) }
    }

    fun onDamage(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: CombatDamageEvent) = synchronized(scripts) {
        scripts.forEach { it.onDamage(self, other, world, event) }
    }

    fun onDamaged(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: CombatDamageEvent) = synchronized(scripts) {
        scripts.forEach { it.onDamaged(self, other, world, event) }
    }

    fun onKill(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: LivingDeathEvent) = synchronized(scripts) {
        scripts.forEach { it.onKill(self, other, world, event) }
    }

    fun onKilled(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: LivingDeathEvent) = synchronized(scripts) {
        scripts.forEach { it.onKilled(self, other, world, event) }
    }

    fun onRightClickBlock(self: EntityWrapper, world: WorldWrapper, event: PlayerInteractEvent.RightClickBlock) = synchronized(scripts) {
        scripts.forEach { it.onRightClickBlock(self, world, event) }
    }

    fun onBreakBlock(self: EntityWrapper, world: WorldWrapper, event: BlockEvent.BreakEvent) = synchronized(scripts) {
        scripts.forEach { it.onBreakBlock(self, world, event) }
    }

    fun onPlaceBlock(self: EntityWrapper, world: WorldWrapper, event: BlockEvent.EntityPlaceEvent) = synchronized(scripts) {
        scripts.forEach { it.onPlaceBlock(self, world, event) }
    }

    fun onUpdate(self: EntityWrapper, world: WorldWrapper, event: LivingEvent.LivingUpdateEvent) = synchronized(scripts) {
        scripts.forEach { it.onUpdate(self, world, event) }
    }

    fun onEntityInteract(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: PlayerInteractEvent.EntityInteract) = synchronized(scripts) {
        scripts.forEach { it.onEntityInteract(self, other, world, event) }
    }

    fun onEntityInteractSpecific(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, event: PlayerInteractEvent.EntityInteractSpecific) = synchronized(scripts) {
        scripts.forEach { it.onEntityInteractSpecific(self, other, world, event) }
    }

    fun onRenderHud(self: EntityWrapper, world: WorldWrapper, event: RenderGameOverlayEvent.Pre) = synchronized(scripts) {
        scripts.forEach { it.onRenderHud(self, world, event) }
    }

    /**
     * Shared helper that uses the same locking as the hooks, for callbacks without event
     * arguments.
     */
    private fun call(block: (MobVariantScript) -> Unit) = synchronized(scripts) {
        scripts.forEach { block(it) }
    }

    /**
     * Runs cleanup on every script when the plugin object is removed.
     */
    override fun onRemoved() = call { it.cleanup() }

    /**
     * The first script that returns a name MagicSpells can resolve wins. A null name or an unknown
     * spell name falls through to the next script, and if no script yields a spell the result is
     * null.
     */
    fun selectSpell(self: EntityWrapper, other: EntityWrapper, world: WorldWrapper, random: Random): MagicSpell? {
        for (script in scripts) {
            val spellName = script.selectSpell(self, other, world, random) ?: continue
            MagicSpells.getItem(spellName)?.let { return it }
        }

        return null
    }

    /**
     * Checks only whether the key is present, never the value stored under it.
     */
    fun hasAttribute(key: String) =
            properties.containsKey(key)

    /**
     * Raw definition in which every field except name may be absent. Missing fields get defaults
     * in addItem and the mapping helpers.
     */
    class Def(
            val name: String,
            val entity: String?,
            val entities: Array<String>?,
            val weight: Float?,
            val wild: Boolean?,
            val skills: Array<SkillDef>?,
            val skillSet: Map<String, Int>?,
            val bonuses: Map<String, Int>?,
            val equipment: Map<String, Array<WeightedItemStackDef>>?,
            val drops: Array<DropPicker.Def>?,
            val texture: String?,
            val properties: Map<String, Any>?,
            val scripts: Array<ScriptDef>?) : PluginDef {
        // Recomputed on each access. A non-null entities array takes precedence over the single
        // entity name, and the result is null only when both are missing. Names absent from the
        // Forge entity registry are dropped, so ["a","b"] with only "a" registered yields just a's
        // type.
        private val entityTypes: List<EntityType<out LivingEntity>>?
            get() {
                val names = entities ?: entity?.let { arrayOf(it) } ?: return null

                return names.mapNotNull {
                    val rl = ResourceLocation(it)

                    if (!ForgeRegistries.ENTITIES.containsKey(rl)) {
                        return@mapNotNull null
                    }

                    @Suppress("UNCHECKED_CAST")
                    ForgeRegistries.ENTITIES.getValue(rl) as? EntityType<out LivingEntity>
                }
            }

        // The skillSet map is applied first and the skills array second, so the array wins on
        // overlap: skillSet {attack: 10} plus a skills entry for attack at level 20 gives 20.
        // Unknown skill names and skill defs with no data are skipped.
        private fun mappedSkills(): Map<SkillBase, Int> {
            val skills = this.skills ?: emptyArray()

            val skillSet = this.skillSet ?: emptyMap()

            val ret = HashMap<SkillBase, Int>()

            for ((skillName, value) in skillSet) {
                val base = Skills[skillName] ?: continue
                ret[base] = value
            }

            for (skillDef in skills) {
                val skillData = skillDef.getSkillData() ?: continue
                ret[skillData.skillBase] = skillData.level
            }

            return ret
        }

        private fun mappedBonuses(): Map<EquipmentStat, Int> {
            // Each name is tried as an equipment stat before being tried as a skill, so an
            // equipment stat takes precedence over a skill with the same name. Names matching
            // neither are dropped.
            val bonuses = bonuses ?: return HashMap()
            val ret = HashMap<EquipmentStat, Int>()

            for ((statName, value) in bonuses) {
                val stat = EquipmentStats[statName] ?: Skills[statName] ?: continue
                ret[stat] = value
            }

            return ret
        }

        private fun mappedEquipment(): Map<EquipmentSlot, List<WeightedObject<ItemStack>>> {
            // Slot names are upper-cased before lookup, so "head" matches HEAD. Names that valueOf
            // rejects are skipped, and item defs whose weighted stack comes back null are removed
            // from that slot's list.
            val equipment = this.equipment ?: return EnumMap(EquipmentSlot::class.java)

            val ret = HashMap<EquipmentSlot, List<WeightedObject<ItemStack>>>()

            for ((slotName, weightedItems) in equipment) {
                val slot = try {
                    EquipmentSlot.valueOf(slotName.toUpperCase())
                } catch (e: Throwable) {
                    continue
                }

                val list = weightedItems.mapNotNull {
                    it.getWeightedItemStack()
                }

                ret[slot] = list
            }

            return ret
        }

        private fun <T> getMutable(array: Array<T>?): MutableList<T> {
            if (array != null) {
                return array.toMutableList()
            }

            return mutableListOf()
        }

        // Registration happens only when entityTypes is non-null. If every name is unregistered
        // the list is empty but not null, so addVariant is still called with no types. A missing
        // wild flag defaults to false and a missing weight to 1.
        override fun addItem() {
            val types = entityTypes ?: return

            MobVariants.addVariant(types,
                    wild ?: false,
                    weight ?: 1F,
                    MobVariant(
                            name,
                            mappedSkills(),
                            mappedBonuses(),
                            mappedEquipment(),
                            drops?.map { it.get }?.toMutableList() ?: mutableListOf(),
                            scripts.resolve(ObjectTransformers.mobVariants).toMutableList(),
                            properties?.toMutableMap() ?: mutableMapOf(),
                            texture
                    )
            )
        }

        // Unregisters by name alone, so this relies on the same name that addItem registered.
        override fun removeItem() {
            MobVariants.removeVariant(name)
        }
    }
}
