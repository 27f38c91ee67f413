/*
 * Holds one plugin spell's fixed data and passes each game hook to its list of scripts. Hooks that
 * answer yes or no combine the scripts' answers. The cast check, the cast itself and both impacts
 * need every script to agree and stop at the first false. A target check needs only one script to
 * accept. Projectile updates, expiry and post-combat run every script. Sound and particles use the
 * stored data and involve no script.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.particle.doRSMCParticles
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.SpellScript
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.WeightedObject
import java.util.Random
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World

/**
 * A spell added by a plugin; its behaviour comes from its scripts.
 */
class MagicSpell(
    val name: String,
    val displayName: String,
    val description: List<String>,
    val spellBookName: String,
    val globalDelay: Long,
    val spellDelay: Long,
    val size: Double,
    val requirements: SkillRequirements,
    val useCombat: Boolean,
    val runes: List<ItemStack>,
    val projectileData: SpellProjectileData?,
    val tabletColor: Int?,
    val canPlayerUse: Boolean,
    val sound: SoundData?,
    val icon: String?,
    val colors: List<WeightedObject<Triple<Double, Double, Double>>>,
    val scripts: List<SpellScript>
) {

    /**
     * When icon is null, the spell's name names the texture; for example, name fireball gives
     * rsmc:textures/spells/fireball.png.
     */
    val spellIcon: ResourceLocation = ResourceLocation("rsmc", "textures/spells/${icon ?: name}.png")

    /**
     * all stops at the first script that returns false, so later scripts are not asked. With no
     * scripts, the answer is true.
     */
    fun shouldSpellBeCast(caster: EntityWrapper, world: WorldWrapper) =
        scripts.all { it.shouldSpellBeCast(caster, world) }

    /**
     * The same short-circuit applies: scripts after one that returns false do not run their cast
     * step, so the order of scripts matters.
     */
    fun onSpellCast(caster: EntityWrapper, world: WorldWrapper) =
        scripts.all { it.onSpellCast(caster, world) }

    /**
     * Every script runs whatever the others do, and nothing is returned.
     */
    fun onProjectileUpdate(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) =
        scripts.forEach { it.onProjectileUpdate(caster, spell, world) }

    fun onSpellExpired(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) =
        scripts.forEach { it.onSpellExpired(caster, spell, world) }

    /**
     * Impacts follow the same rule: the first false skips the remaining scripts.
     */
    fun onImpactBlock(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper, x: Int, y: Int, z: Int) =
        scripts.all { it.onImpactBlock(caster, spell, world, x, y, z) }

    fun onImpactEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper) =
        scripts.all { it.onImpactEntity(caster, spell, target, world) }

    /**
     * The damage the spell deals to [target], -1 when no script sets one.
     */
    fun onCombatEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper): Float =
        scripts.map { it.onCombatEntity(caster, spell, target, world) }.maxOrNull() ?: -1f

    fun onCombatEntityPost(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper, amount: Float) =
        scripts.forEach { it.onCombatEntityPost(caster, spell, target, world, amount) }

    /**
     * any stops at the first script that accepts. With no scripts, no target is valid. target may
     * be null.
     */
    fun isValidTarget(caster: EntityWrapper, target: EntityWrapper?, world: WorldWrapper) =
        scripts.any { it.isValidTarget(caster, target, world) }

    /**
     * Does nothing when the spell has no sound.
     */
    fun tryPlaySound(world: World, x: Double, y: Double, z: Double, random: Random) {
        sound?.play(world, x, y, z, random)
    }

    fun doParticleEffect(world: World, x: Double, y: Double, z: Double) {
        // The integer passed is size times ten, truncated: size 0.25 gives 2, and any size below
        // 0.1 gives 0. The raw size is passed as well.
        doRSMCParticles(colors, (size * 10).toInt(), world, x, y, z, size)
    }
}
