/*
 * Exposes a living entity to scripts by forwarding each call to the wrapped LivingEntity: health,
 * damage, held and worn items, potion effects, attribute modifiers and the mod's status effects.
 * The classification checks and getters query the entity on every call, so they reflect its state
 * at that moment. Item slots go in and out as ItemWrapper objects. Status effects pass through
 * StatusEffects, and are applied only when every script of the effect agrees.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.StatusEffects
import net.minecraft.entity.CreatureAttribute
import net.minecraft.entity.EntityClassification
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.ai.attributes.AttributeModifier
import net.minecraft.entity.ai.attributes.IAttribute
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.potion.EffectInstance
import net.minecraft.util.EntityDamageSource
import net.minecraft.util.Hand
import net.minecraft.util.IndirectEntityDamageSource
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries
import java.util.UUID

/**
 * A living entity (a mob or a player) as scripts see it.
 */
@Suppress("unused")
open class LivingEntityWrapper(val living: LivingEntity) : EntityWrapper(living) {

    /**
     * Only the MONSTER classification counts as hostile; any other classification gives false.
     */
    override val isHostile: Boolean
        get() = living.type.classification == EntityClassification.MONSTER

    /**
     * A new set is built on each read.
     */
    override val isPassive: Boolean
        get() = living.type.classification in setOf(EntityClassification.CREATURE, EntityClassification.AMBIENT, EntityClassification.WATER_CREATURE)

    override val isUndead: Boolean
        get() = living.creatureAttribute == CreatureAttribute.UNDEAD

    override val isArthropod: Boolean
        get() = living.creatureAttribute == CreatureAttribute.ARTHROPOD

    override val tags: Array<String> = arrayOf("entity", "living")

    override fun getRSMCData(): RSMCData? = living.rsmc

    override fun getHealth(): Float = living.health

    override fun getMaxHealth(): Float = living.maxHealth

    override fun heal(amount: Float) = living.heal(amount)

    /**
     * The damage type string names the source, and the source wrapper's entity is the attacker
     * credited.
     */
    override fun hurt(source: EntityWrapper, type: String, amount: Float) {
        living.attackEntityFrom(EntityDamageSource(type, source.entity), amount)
    }

    /**
     * source is the direct entity and trueSource the one credited. The flags are set on the damage
     * source before attackEntityFrom reads it.
     */
    override fun hurtIndirect(source: EntityWrapper, trueSource: EntityWrapper, type: String, amount: Float, projectile: Boolean, magic: Boolean) {
        val damage = IndirectEntityDamageSource(type, source.entity, trueSource.entity)
        if (projectile) damage.setProjectile()
        if (magic) damage.setMagicDamage()
        living.attackEntityFrom(damage, amount)
    }

    /**
     * Each read wraps the slot's current stack in a new ItemWrapper; each setter puts the
     * wrapper's stack into the slot.
     */
    override fun getMainHand(): ItemWrapper = ItemWrapper(living.getHeldItem(Hand.MAIN_HAND))

    override fun setMainHand(item: ItemWrapper) = living.setHeldItem(Hand.MAIN_HAND, item.stack)

    override fun getOffHand(): ItemWrapper = ItemWrapper(living.getHeldItem(Hand.OFF_HAND))

    override fun setOffHand(item: ItemWrapper) = living.setHeldItem(Hand.OFF_HAND, item.stack)

    override fun getHead(): ItemWrapper = ItemWrapper(living.getItemStackFromSlot(EquipmentSlotType.HEAD))

    override fun setHead(item: ItemWrapper) = living.setItemStackToSlot(EquipmentSlotType.HEAD, item.stack)

    override fun getChest(): ItemWrapper = ItemWrapper(living.getItemStackFromSlot(EquipmentSlotType.CHEST))

    override fun setChest(item: ItemWrapper) = living.setItemStackToSlot(EquipmentSlotType.CHEST, item.stack)

    override fun getLegs(): ItemWrapper = ItemWrapper(living.getItemStackFromSlot(EquipmentSlotType.LEGS))

    override fun setLegs(item: ItemWrapper) = living.setItemStackToSlot(EquipmentSlotType.LEGS, item.stack)

    override fun getFeet(): ItemWrapper = ItemWrapper(living.getItemStackFromSlot(EquipmentSlotType.FEET))

    override fun setFeet(item: ItemWrapper) = living.setItemStackToSlot(EquipmentSlotType.FEET, item.stack)

    override fun applyPotionEffect(id: String, duration: Int, amplifier: Int) {
        // An id with no registered potion is ignored without error.
        val effect = ForgeRegistries.POTIONS.getValue(ResourceLocation(id)) ?: return
        living.addPotionEffect(EffectInstance(effect, duration, amplifier))
    }

    override fun applyAttributeModifier(attribute: IAttribute, uuid: UUID, name: String, amount: Double, operation: AttributeModifier.Operation) {
        // An entity without this attribute is left unchanged.
        val instance = living.getAttribute(attribute) ?: return
        // Removing any modifier with this uuid first means a repeat call leaves only the new
        // modifier.
        instance.removeModifier(uuid)
        instance.applyModifier(AttributeModifier(uuid, name, amount, operation))
    }

    override fun removeAttributeModifier(attribute: IAttribute, uuid: UUID) {
        living.getAttribute(attribute)?.removeModifier(uuid)
    }

    // The effect's scripts may refuse it
    override fun applyStatusEffect(id: String, spacing: Int, data: Map<String, Any>) {
        val world = WorldWrapper(living.world)
        // An unknown id or a null script list gives null, which is not true, so nothing is
        // applied. An empty script list passes, since all() of nothing is true, and any single
        // script returning false blocks the effect.
        if (StatusEffects.getItem(id)?.scripts?.all { it.shouldEffectBeApplied(this, world) } != true) return
        // data is copied into a new HashMap, so the instance does not hold the caller's map.
        StatusEffects.applyStatusEffectToEntity(StatusEffectInstance(id, spacing, HashMap(data)), living)
    }

    override fun getStatusEffect(id: String): StatusEffectInstance? = StatusEffects.getStatusEffectFromEntity(id, living)

    override fun removeStatusEffect(id: String) = StatusEffects.removeStatusEffectFromEntity(id, living)
}
