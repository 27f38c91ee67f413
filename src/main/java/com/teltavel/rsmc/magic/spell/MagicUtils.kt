/*
 * Checks, performs and charges spell casts for three kinds of use: a caster casting with runes, a
 * mob casting at a target, and a tablet use that skips level, item and rune checks. Each path runs
 * its checks in a fixed order and stops at the first false. It then asks the spell whether to
 * cast, runs its cast hook and produces the effect. Finally it stamps two cooldowns on the entity:
 * a shared "lastAttack" key and a per-spell "lastSpell_" plus name key, both read back through the
 * fighting style's attack time. Rune use, experience and projectile spawning happen only on the
 * server side.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.hasCooldown
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.entity.mob.rad
import com.teltavel.rsmc.item.SpellCaster
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import kotlin.math.cos
import kotlin.math.sin

import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

object MagicUtils {

    /**
     * Returns true only when every step succeeds. A null spell returns the false from
     * notifyInvalidSpell. The held SpellCaster runs before the inventory check, so whatever
     * reduceRunes removes from the list is no longer demanded from the inventory.
     */
    fun castSpell(caster: LivingEntity, spell: MagicSpell?, hand: Hand): Boolean {
        return if (spell == null) {
            notifyInvalidSpell(caster)
        } else if (!checkCooldowns(caster, spell)) {
            return false
        } else if (!checkPvpStatus(caster, spell)) {
            return false
        } else if (!checkSpellLevelReq(caster, spell)) {
            return false
        } else {
            // A new list is built because useSpellCaster hands it to reduceRunes, which may change
            // it, while spell.runes has to stay as declared for later casts.
            val requiredItems = spell.runes.toMutableList()
            val inHand = caster.getHeldItem(hand)
            if (!useSpellCaster(caster, inHand, requiredItems)) {
                return false
            } else if (!checkCasterRunes(caster, requiredItems)) {
                return false
            } else {

                val entityWrapper = caster.getWrapped()

                val world = caster.world
                val worldWrapper = WorldWrapper(world)

                // A false from shouldSpellBeCast or onSpellCast ends the cast before any rune
                // cost, experience or cooldown, so the caster can retry at once.
                if (!spell.shouldSpellBeCast(entityWrapper, worldWrapper)) {
                    return false
                }

                if(!spell.onSpellCast(entityWrapper, worldWrapper)){
                    return false
                }
                if (!doSpellEffect(spell, world, caster, null)) {
                    return false
                }

                // The client side runs the same checks and effect but leaves rune consumption, and
                // in handleExp the experience, to the server.
                if (!world.isRemote) {
                    consumeRunes(requiredItems, caster)
                }

                handleExp(world, spell, caster)
                // Cooldowns are set last, so a cast that fails at any earlier step never starts a
                // cooldown.
                updateCooldowns(caster, spell)

                return true
            }
        }
    }

    /**
     * Mobs skip the held-item, rune and PvP checks and get no experience. The target goes to
     * doSpellEffect so a projectile spell can store it on the projectile.
     */
    fun castMobSpell(caster: LivingEntity, target: LivingEntity, spell: MagicSpell): Boolean {

        if (!checkCooldowns(caster, spell)) {
            return false
        } else if (!checkSpellLevelReq(caster, spell)) {
            return false
        } else {

            val entityWrapper = caster.getWrapped()

            val world = caster.world
            val worldWrapper = WorldWrapper(world)

            if (!spell.shouldSpellBeCast(entityWrapper, worldWrapper)) {
                return false
            }

            if(!spell.onSpellCast(entityWrapper, worldWrapper)){
                return false
            }
            if (!doSpellEffect(spell, world, caster, target)) {
                return false
            }


            updateCooldowns(caster, spell)

            return true
        }
    }

    /**
     * Like castSpell, but without the level requirement, held caster or runes, and no experience
     * is granted; only cooldowns are recorded.
     */
    fun useSpellTablet(caster: LivingEntity, spell: MagicSpell?): Boolean {
        return if (spell == null) {
            notifyInvalidSpell(caster)
        } else if (!checkCooldowns(caster, spell)) {
            return false
        } else if (!checkPvpStatus(caster, spell)) {
            return false
        } else {

            val entityWrapper = caster.getWrapped()

            val world = caster.world
            val worldWrapper = WorldWrapper(world)


            if (!spell.shouldSpellBeCast(entityWrapper, worldWrapper)) {
                return false
            }

            if(!spell.onSpellCast(entityWrapper, worldWrapper)){
                return false
            }

            if (!doSpellEffect(spell, world, caster, null)) {
                return false
            }

            updateCooldowns(caster, spell)

            return true
        }
    }

    /**
     * With useCombat set and a magic requirement present, every requirement except magic completes
     * as usual. The magic experience goes through the fighting style's handleExp as magic combat
     * instead, so it is not granted twice. Otherwise applyAll grants everything directly.
     */
    private fun handleExp(world: World, spell: MagicSpell, caster: LivingEntity) {
        if (world.isRemote) return
        if (!spell.useCombat) {
            spell.requirements.applyAll(caster)
        } else {

            val magicReq = spell.requirements.getRequirement(Skills.MAGIC)
            if (magicReq != null) {
                spell.requirements.use {
                    if (skillBase == Skills.MAGIC) {
                        //Should be same as magic req, so skip
                    } else {
                        onComplete(caster)
                    }
                }

                caster.rsmc.equipment.fightingStyle.handleExp(magicReq.experience, CombatTypes.magic, caster)

            } else {

                //Applies all the skilldata anyway, even with combat
                spell.requirements.applyAll(caster)
            }
        }
    }

    /**
     * Only non-creative players pay runes; each rune stack is consumed through its own
     * PlayerInventoryManager.
     */
    private fun consumeRunes(spellRunes: List<ItemStack>, caster: LivingEntity) {
        if (caster !is PlayerEntity) return

        if (caster.isCreative) return

        spellRunes.forEach {
            PlayerInventoryManager(caster).consumeItem(it)
        }
    }

    /**
     * A true result means the cooldown still blocks the cast, which is how checkCooldowns reads
     * it. The raw delay is first passed through the fighting style's getAttackTime.
     */
    private fun checkCooldown(
        fightingStyle: FightingStyle,
        caster: LivingEntity,
        cooldown: Long,
        key: String,
    ): Boolean {
        val delay = fightingStyle.getAttackTime(cooldown)
        return caster.hasCooldown(key, delay)
    }

    /**
     * Both keys must be clear. For example, a spell past its own spellDelay is still refused if
     * any spell cast within globalDelay set "lastAttack".
     */
    fun checkCooldowns(caster: LivingEntity, spell: MagicSpell): Boolean {
        val fightingStyle = caster.rsmc.equipment.fightingStyle
        if (checkCooldown(fightingStyle, caster, spell.globalDelay, "lastAttack")) {
            return false
        }
        if (checkCooldown(fightingStyle, caster, spell.spellDelay, "lastSpell_${spell.name}")) {
            return false
        }

        return true
    }

    private fun notifyInvalidSpell(caster: LivingEntity): Boolean {
        addChatMessage(caster, TranslationTextComponent("info.spell.invalid_spell"))
        return false
    }

    private fun checkPvpStatus(caster: LivingEntity, spell: MagicSpell): Boolean {
        return true
    }

    /**
     * checkAndNotify both tests the requirements and informs the caster when they are unmet.
     */
    private fun checkSpellLevelReq(caster: LivingEntity, spell: MagicSpell): Boolean {
        return spell.requirements.checkAndNotify(caster)
    }

    private fun useSpellCaster(caster: LivingEntity, inHand: ItemStack, runes: MutableList<ItemStack>): Boolean {
        // Items that are not a SpellCaster impose nothing, so the full rune list is left for the
        // inventory check.
        val spellCaster = inHand.item as? SpellCaster ?: return true

        val meetsRequirements = spellCaster.getRequirements(inHand).checkAndNotify(caster)

        if (!meetsRequirements) {
            return false
        }

        spellCaster.reduceRunes(inHand, caster, runes)

        return true
    }

    private fun checkCasterRunes(caster: LivingEntity, spellRunes: MutableList<ItemStack>): Boolean {
        // Non-players and creative players pass without runes. Each stack in the list is tested by
        // hasItem on its own.
        if (caster is PlayerEntity && !caster.isCreative) {

            val casterInv = PlayerInventoryManager(caster)
            val result = spellRunes.all { casterInv.hasItem(it) }

            if (!result) {
                addChatMessage(caster, TranslationTextComponent("info.spell.need_runes"))
            }
            return result
        }
        return true
    }

    /**
     * Projectile spells can fail if the entity cannot be created; standard spells always count as
     * done.
     */
    private fun doSpellEffect(spell: MagicSpell, world: World, caster: LivingEntity, target: Entity?): Boolean {
        return if (spell.projectileData != null) {
            castProjectileSpell(spell, world, caster, target, spell.projectileData)
        } else {
            castStandardSpell(spell, world, caster)
            true
        }
    }

    private fun castProjectileSpell(spell: MagicSpell, world: World, caster: LivingEntity, target: Entity?, projectileData: SpellProjectileData): Boolean {
        // The client reports success without spawning anything, so only the server adds the
        // projectile.
        if (world.isRemote)
            return true

        val velocity = projectileData.velocity

        // h is the horizontal share of the speed after pitch, split into x and z by head yaw.
        // Since sin²+cos² is 1 at both steps, the motion vector's length equals velocity whatever
        // the angles.
        val vely = sin(-caster.rotationPitch.rad) * velocity
        val h = cos(-caster.rotationPitch.rad) * velocity
        val velx = sin(-caster.rotationYawHead.rad) * h
        val velz = cos(-caster.rotationYawHead.rad) * h



        val projectile = EntityLibrary.entity_projectile_spell.create(world) ?: return false

        projectile.magicSpell = spell
        projectile.caster = caster.getWrapped()
        projectile.target = target

        // The projectile starts at the caster's eye height, not at its feet.
        projectile.setPosition(
            caster.posX,
            caster.posY + caster.eyeHeight,
            caster.posZ
        )

        projectile.setMotion(velx, vely, velz)

        world.addEntity(projectile)
        return true
    }

    /**
     * Returns the nearest entity along the caster's look ray within reach, or null. Each
     * candidate's box is grown by its collision border plus 1. A box containing the eye wins at
     * distance 0. Otherwise the closest ray hit wins. An entity sharing the caster's lowest mount
     * that disallows rider interaction is picked only while the best distance is 0 and never
     * lowers it.
     */
    private fun getTargetedEntity(caster:LivingEntity, world: World, reach:Double):Entity? {
        var pointedEntity: Entity? = null

        val realReachDistance = reach
        val partialticks = 1.0F

        val eyePosition = caster.getEyePosition(partialticks)
        val look = caster.getLook(1.0F)
        val lookMod = eyePosition.add(look.x * realReachDistance, look.y * realReachDistance, look.z * realReachDistance)

        // The search box is the caster's box stretched along the look by reach and grown by 1. The
        // filter then drops spectators and anything farther than reach from the caster.
        val aabb = caster.boundingBox.expand(look.scale(realReachDistance)).grow(1.0, 1.0, 1.0)
        var closestDistanceSq = realReachDistance * realReachDistance

        val candidates = world.getEntitiesInAABBexcluding(caster, aabb) { candidate -> !candidate.isSpectator() && candidate.getDistanceSq(caster) <= closestDistanceSq }

        return if (candidates.isEmpty()) {
            null
        } else {


            for (entity in candidates) {
                val entityAABB = entity.boundingBox.grow(entity.collisionBorderSize.toDouble()).grow(1.0)

                if (entityAABB.contains(eyePosition)) {
                    if (closestDistanceSq >= 0.0) {
                        pointedEntity = entity
                        closestDistanceSq = 0.0
                    }
                } else {
                    val optional = entityAABB.rayTrace(eyePosition, lookMod)

                    if (optional.isPresent) {

                        val hitDistanceSq = eyePosition.squareDistanceTo(optional.get())
                        if (hitDistanceSq < closestDistanceSq || closestDistanceSq == 0.0) {

                            if (entity.getLowestRidingEntity() === caster.getLowestRidingEntity() && !entity.canRiderInteract()) {
                                if (closestDistanceSq == 0.0) {
                                    pointedEntity = entity
                                }
                            } else {
                                pointedEntity = entity
                                closestDistanceSq = hitDistanceSq
                            }
                        }
                    }
                }
            }

            pointedEntity
        }
    }

    /**
     * Sound plays at the caster's feet, while particles appear at half its height.
     */
    private fun castStandardSpell(spell: MagicSpell, world: World, caster: LivingEntity) {

        spell.tryPlaySound(
            world,
            caster.posX, caster.posY, caster.posZ, caster.rng
        )

        spell.doParticleEffect(world, caster.posX, caster.posY + (caster.height / 2), caster.posZ)
    }

    private fun updateCooldowns(caster: LivingEntity, spell: MagicSpell) {
        // Both keys store the same world game time, which checkCooldowns later measures the delays
        // against.
        caster.setCooldown("lastAttack", caster.world.gameTime)
        caster.setCooldown("lastSpell_${spell.name}", caster.world.gameTime)
    }

    private fun addChatMessage(entity: LivingEntity, message: ITextComponent) {
        // Messages are sent only where isRemote is true, that is, on the client side; the server
        // call returns without sending.
        if (!entity.world.isRemote)
            return

        entity.sendMessage(message)
    }
}
