/*
 * Forge event subscriber that runs the mod's own combat rules over the attack, hurt, death, heal
 * and knockback events. onAttack gates an attack through slayer, PvP, fight-ability and melee
 * checks, then rolls a hit through a posted HitChanceEvent and fires prayer, special-attack and
 * equipment hooks. onCombat then rewrites the damage through the attack's CombatType and
 * CombatDamageEvent, grants experience and sends heal/hurt packets to trackers. The special attack
 * state links the two passes: a hit sets PROCESSING, so onDamageCombat reuses the same special
 * without re-checking it and then resets it to INACTIVE.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.packets.EntityHealHurtMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialState
import com.teltavel.rsmc.packets.spells.PostCombatMessage
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.CombatHelper
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.combat.specialAttack
import com.teltavel.rsmc.skill.combat.weaponDetails
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackHelper
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import com.teltavel.rsmc.skill.slayer.SlayerData
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.util.Hand
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingHealEvent
import net.minecraftforge.event.entity.living.LivingHurtEvent
import net.minecraftforge.event.entity.living.LivingKnockBackEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.PacketDistributor
import kotlin.math.abs
import kotlin.math.min

object CombatEventHandler {

    /**
     * Returns false when the held weapon's equip requirements fail (the attacker is notified) or
     * when the "lastAttack" cooldown is still running. Weapons without weapon details use an
     * attack time of 48, adjusted by the fighting style.
     */
    private fun meleePreCheck(attacker: LivingEntity): Boolean {
        val weapon = attacker.func_184614_ca()
        weapon.equipmentDetails?.also {
            it.getEquipRequirements(weapon).also {
                if (!it.checkAndNotify(attacker)) {
                    return false
                }
            }
        }

        // cooldown and rate check
        val rate = attacker.rsmc.equipment.fightingStyle.getAttackTime(weapon.weaponDetails?.getMeleeAttackTime(weapon) ?: 48)
        if (attacker.useCooldown("lastAttack", rate)) {
            return false
        }
        return true
    }

    /**
     * Victims with no slayer monster entry always pass. Otherwise both the requirements and
     * attemptAttack must succeed, and the result message is shown only when world.field_72995_K is
     * set.
     */
    private fun checkSlayer(attacker: LivingEntity, victim: LivingEntity, world: World): Boolean {
        val monster = SlayerData.monsters.getItem(victim.func_200600_R()) ?: return true
        if (!monster.requirements.checkAndNotify(attacker)) {
            return false
        }
        val res = monster.attemptAttack(attacker.getWrapped(), victim.getWrapped(), WorldWrapper(world))
        if (world.field_72995_K) {
            res.message?.also {
                attacker.func_145747_a(it)
            }
        }
        return res.success
    }

    @SubscribeEvent
    fun onAttack(event: LivingAttackEvent) {
        // Status effect damage skips every gate and hook below.
        if (event.source.field_76373_n == "status_effect") {
            return
        }

        // Sources with no living attacker leave the event untouched.
        val attacker = event.source.func_76346_g() as? LivingEntity ?: return
        val victim = event.entityLiving
        val world = attacker.field_70170_p

        // The checks short-circuit in this order, so a failed slayer check notifies the attacker
        // before PvP or fight-ability are evaluated.
        if (!checkSlayer(attacker, victim, world) || !CombatHelper.checkPVP(attacker, victim, world) || !CombatCalculator.canAttackerFight(attacker, victim)) {
            event.isCanceled = true
            return
        }

        // Sources with no mapped combat type pass the gates but get no hit roll or hooks.
        val type = getRsmcDamageType(event.source) ?: return

        if (type === CombatTypes.melee) {
            if (!meleePreCheck(attacker)) {
                event.isCanceled = true
                return
            }
            // The held item is worn only when field_72995_K is false, while the melee cooldown
            // check above runs on both sides.
            if (!attacker.field_70170_p.field_72995_K)
                attacker.rsmc.equipment.damageHeldItems(1, attacker, Hand.MAIN_HAND)
        }

        attacker.checkTwoHandUsage()

        // Everything below (hit roll, hooks, armour wear) runs only when field_72995_K is false.
        if (attacker.field_70170_p.field_72995_K) {
            return
        }

        val specialAttack = attacker.getSpecialAttack()
        // The attacker's random double is passed in with the computed chance, and a listener that
        // cancels the posted event cancels the attack.
        val hitEvent = HitChanceEvent(victim, attacker, type, CombatCalculator.calcHitChance(attacker, victim, type, specialAttack), attacker.func_70681_au().nextDouble())
        if (MinecraftForge.EVENT_BUS.post(hitEvent)) {
            event.isCanceled = true
            return
        }
        attacker.rsmc.prayer.trigger { it.onAttack(attacker, victim, hitEvent) }
        victim.rsmc.prayer.trigger { it.onAttacked(victim, attacker, hitEvent) }

        // The special attack is used before its onAttack hook and before passives, so all of them
        // see the same hitEvent.
        SpecialAttackHelper.useAttack(attacker, specialAttack)
        specialAttack?.also { it.onAttack(attacker, hitEvent) }
        attacker.rsmc.equipment.triggerPassive(attacker, CombatEventHandlerOnAttackClosure3(attacker, victim, hitEvent))
        victim.rsmc.equipment.triggerPassive(victim, CombatEventHandlerOnAttackClosure4(victim, attacker, hitEvent))

        victim.rsmc.equipment.damageArmor(1, victim)
        
        // A miss cancels the attack, clears the special and sends a heal/hurt message of 0 for the
        // victim. A hit with a special sets PROCESSING so the hurt pass applies it.
        if (!hitEvent.success) {
            event.isCanceled = true
            SetSpecialState.toggle(attacker, SpecialAttackState.INACTIVE)
            RSMCPacketHandler.send(PacketDistributor.TRACKING_ENTITY.with(CombatEventHandlerOnAttackClosure5(event)), EntityHealHurtMessage(event.entityLiving.func_145782_y(), 0f))
        } else
            SetSpecialState.toggle(attacker, if (specialAttack != null) SpecialAttackState.PROCESSING else SpecialAttackState.INACTIVE)
    }

    /**
     * The first flag test that passes wins, so a source matching both counts as magic. Otherwise
     * the damage type name is looked up, giving null for unknown names.
     */
    private fun getRsmcDamageType(source: DamageSource): CombatType? {
        if (source.func_82725_o()) {
            return CombatTypes.magic
        } else if (source.func_76352_a())
            return CombatTypes.ranged

        return DAMAGE_TYPES[source.field_76373_n]
    }

    @SubscribeEvent
    fun rightClick(event: PlayerInteractEvent.RightClickItem) {
        // Only main-hand right clicks re-check two-handed use.
        if (event.hand != Hand.MAIN_HAND) {
            return
        }
        event.player.checkTwoHandUsage()
    }

    /**
     * Both hands must hold items with weapon details. If either is two-handed, the off hand is
     * emptied, and for players the removed stack goes back through PlayerInventoryManager.
     */
    private fun LivingEntity.checkTwoHandUsage() {
        val mainhand = func_184586_b(Hand.MAIN_HAND)
        val mainDetails = mainhand.weaponDetails ?: return
        val offhand = func_184586_b(Hand.OFF_HAND)
        val offhandDetails = offhand.weaponDetails ?: return
        if (mainDetails.isTwoHanded(mainhand) || offhandDetails.isTwoHanded(offhand)) {
            func_184611_a(Hand.OFF_HAND, ItemStack.field_190927_a)
            if (this is PlayerEntity) {
                PlayerInventoryManager(this).addItem(offhand)
            }
        }
    }

    @SubscribeEvent
    fun onCombat(event: LivingHurtEvent) {
        // When onDamageCombat returns false (no mapped type or no living attacker), the vanilla
        // amount is scaled, e.g. 4 becomes 40.
        if (event.source.field_76373_n != "status_effect") {
            if (!event.onDamageCombat()) { // couldnt find, uses vanilla
                event.amount *= 10
            }
        }

        // Cancelled or zero-damage hits send nothing. Hurt is sent as a negative amount, the same
        // message onHeal sends positive.
        if (event.isCanceled || event.amount == 0f) return
        RSMCPacketHandler.send(PacketDistributor.TRACKING_ENTITY.with(CombatEventHandlerOnCombatClosure(event)),
                EntityHealHurtMessage(event.entityLiving.func_145782_y(), -event.amount))
    }

    @SubscribeEvent
    fun onDeath(event: LivingDeathEvent) {
        val attacker = event.source.func_76346_g() as? LivingEntity ?: return
        val victim = event.entityLiving

        // special handler for slayer
        attacker.rsmc.slayer.onEntitySlain(attacker, victim)


        val type = getRsmcDamageType(event.source)

        // type can be null here for unmapped sources.
        victim.rsmc.prayer.trigger(CombatEventHandlerOnDeathClosure(event, victim, attacker, type))
    }

    /**
     * INACTIVE or a held item without a special gives null. PROCESSING returns the special without
     * canUse, since onAttack already used it, and any other state requires canUse.
     */
    private fun LivingEntity.getSpecialAttack(): SpecialAttack? {
        val state = rsmc.specialState
        if (state == SpecialAttackState.INACTIVE) {
            return null
        }
        val item = func_184614_ca()
        val att = item.specialAttack ?: return null
        if (state == SpecialAttackState.PROCESSING) {
            return att
        }
        return att.takeIf { it.canUse(this) }
    }


    /**
     * Returns true once a mapped type and living attacker exist, including when a listener cancels
     * the event, so onCombat does not scale cancelled damage.
     */
    private fun LivingHurtEvent.onDamageCombat(): Boolean {
        val damageType = getRsmcDamageType(source) ?: return false
        val attacker = source.func_76346_g() as? LivingEntity ?: return false
        val victim = entityLiving
        val specialAttack = attacker.getSpecialAttack()
        // The incoming amount is replaced entirely by the combat type's calculation.
        amount = damageType.calculateDamage(attacker, victim, amount, specialAttack)

        val dmgEvent = CombatDamageEvent(victim, attacker, damageType, amount)
        if (MinecraftForge.EVENT_BUS.post(dmgEvent)) {
            isCanceled = true
            return true
        }
        attacker.rsmc.prayer.trigger(CombatEventHandlerOnDamageCombatClosure(attacker, victim, dmgEvent))
        victim.rsmc.prayer.trigger(CombatEventHandlerOnDamageCombatClosure2(victim, attacker, dmgEvent))

        // The state is reset before the special's onDamage, so a single special applies to at most
        // one damage pass.
        SetSpecialState.toggle(attacker, SpecialAttackState.INACTIVE)

        specialAttack?.also { it.onDamage(dmgEvent) }
        attacker.rsmc.equipment.triggerPassive(attacker, CombatEventHandlerOnDamageCombatClosure3(attacker, victim, dmgEvent))
        victim.rsmc.equipment.triggerPassive(victim, CombatEventHandlerOnDamageCombatClosure4(victim, attacker, dmgEvent))
        // Special and passive hooks may change dmgEvent.amount, so it is copied back after all of
        // them have run.
        amount = dmgEvent.amount

        // Experience uses damage capped at the victim's func_110143_aJ. For example, 50 damage
        // against 30 gives 30 times the type's experience.
        val trueDamage = min(dmgEvent.amount, victim.func_110143_aJ())
        // do exp based on actual actual damage / actual damage dealt
        passExp(trueDamage * damageType.experience, damageType, attacker)

        // Only spell projectiles get the post-combat callback and the PostCombatMessage.
        val spell = source.func_76364_f() as? EntityProjectileSpell
        if (spell != null) {
            spell.magicSpell?.onCombatEntityPost(attacker.getWrapped(), spell.getWrapped(), victim.getWrapped(), WorldWrapper(attacker.field_70170_p), trueDamage)
            RSMCPacketHandler.send(PacketDistributor.TRACKING_ENTITY.with(CombatEventHandlerOnDamageCombatInlinedLetLambda1(attacker, victim, trueDamage)),
                    PostCombatMessage(attacker.func_145782_y(), victim.func_145782_y(), spell.func_145782_y(), trueDamage))
        }

        return true
    }

    private fun passExp(exp: Double, type: CombatType, entity: LivingEntity) {
        // Constitution gets a third and the fighting style gets the full amount, e.g. exp 30 gives
        // 10 constitution and 30 to the style.
        entity.rsmc.skills.getSkill(Skills.CONSTITUTION).addXP(exp / 3, entity)
        entity.rsmc.equipment.fightingStyle.handleExp(exp, type, entity)
    }


    @SubscribeEvent
    fun onHeal(event: LivingHealEvent) {
        if (event.entityLiving.field_70170_p.field_72995_K) {
            return
        }
        val living = event.entityLiving
        // abs makes the 0.1 tolerance apply whichever value is larger.
        val mis = living.func_110143_aJ() - living.func_110138_aP()
        if (abs(mis) <= 0.1) { // already at (almost) full health
            return
        }
        RSMCPacketHandler.send(PacketDistributor.TRACKING_ENTITY.with(CombatEventHandlerOnHealClosure(event)),
                EntityHealHurtMessage(event.entityLiving.func_145782_y(), event.amount))
    }

    @SubscribeEvent
    fun onKnockback(event: LivingKnockBackEvent) {
        // Every living entity's knockback is cancelled, whatever the source.
        event.isCanceled = true
    }
}
