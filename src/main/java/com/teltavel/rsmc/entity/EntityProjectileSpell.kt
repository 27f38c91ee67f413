/*
 * Runs a MagicSpell as its own entity through the per-tick func_70071_h_. When the world's
 * field_72995_K is set, a tick only calls doParticleEffect. Otherwise it checks maxAge, turns the
 * motion toward target, runs onProjectileUpdate, then traces along func_213322_ci against blocks
 * and entities. Only the spell's name is saved; caster and target are not.
 */
package com.teltavel.rsmc.entity

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import java.util.function.Predicate
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.entity.projectile.ProjectileHelper
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.IPacket
import net.minecraft.util.IndirectEntityDamageSource
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.RayTraceContext
import net.minecraft.util.math.RayTraceResult
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.minecraftforge.fml.network.NetworkHooks

/**
 * A spell in flight: it follows its target if it has one, and runs the spell's scripts
 * when it moves, hits a block or an entity, or expires.
 */
class EntityProjectileSpell(type: EntityType<EntityProjectileSpell>, world: World) : Entity(type, world) {
    var magicSpell: MagicSpell? = null
    var caster: EntityWrapper? = null
    var target: Entity? = null

    override fun func_70071_h_() {
        super.func_70071_h_()
        val spell = magicSpell
        // With no spell there is nothing to run; func_70106_y is called only when field_72995_K is
        // false.
        if (spell == null) {
            if (!field_70170_p.field_72995_K) func_70106_y()
            return
        }
        if (field_70170_p.field_72995_K) {
            spell.doParticleEffect(field_70170_p, field_70165_t, field_70163_u, field_70161_v)
            return
        }
        // When caster is null, this entity's own wrapper is passed as the caster to every script
        // call this tick.
        val casterWrapper = caster ?: getWrapped()
        val world = WorldWrapper(field_70170_p)
        val data = spell.projectileData
        // A null data means no age limit; with maxAge 40, expiry runs once field_70173_aa reaches
        // 41, before any movement that tick.
        if (data != null && field_70173_aa > data.maxAge) {
            spell.onSpellExpired(casterWrapper, getWrapped(), world)
            func_70106_y()
            return
        }

        // Follow the target
        target?.takeIf { it.func_70089_S() }?.let {
            // Steering happens before onProjectileUpdate, so the script already sees the turned
            // motion.
            val speed = func_213322_ci().func_72433_c()
            val direction = Vec3d(it.field_70165_t - field_70165_t, it.field_70163_u + it.func_213302_cg() / 2 - field_70163_u, it.field_70161_v - field_70161_v)
            func_213317_d(direction.func_72432_b().func_186678_a(speed))
        }
        spell.onProjectileUpdate(casterWrapper, getWrapped(), world)

        val start = Vec3d(field_70165_t, field_70163_u, field_70161_v)
        // end starts one motion step ahead and is cut back to the block hit point, so the entity
        // search below only covers the path up to that block.
        var end = start.func_178787_e(func_213322_ci())
        val blockHit = field_70170_p.func_217299_a(RayTraceContext(start, end, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this))
        if (blockHit.func_216346_c() != RayTraceResult.Type.MISS) {
            end = blockHit.func_216347_e()
        }
        val casterEntity = casterWrapper.entity
        val entityHit = ProjectileHelper.func_221271_a(field_70170_p, this, start, end,
            func_174813_aQ().func_216361_a(func_213322_ci()).func_186662_g(1.0),
            Predicate { it !== casterEntity && it !== this && it.func_70089_S() && it.func_70067_L() })

        // An entity hit takes precedence over a block hit in the same tick; the block is only
        // tried when no entity was found.
        if (entityHit != null) {
            val victim = entityHit.func_216348_a()
            val victimWrapper = victim.getWrapped()
            // If onImpactEntity returns false, the projectile is not removed and still moves to
            // end below.
            if (spell.onImpactEntity(casterWrapper, getWrapped(), victimWrapper, world)) {
                // Damage is dealt when data is null or isFriendly is false; only an explicit true
                // skips it.
                if (data?.isFriendly != true) {
                    val amount = spell.onCombatEntity(casterWrapper, getWrapped(), victimWrapper, world)
                    victim.func_70097_a(IndirectEntityDamageSource("rsmc_magic", this, casterEntity).func_82726_p(), amount)
                }
                func_70106_y()
                return
            }
        } else if (blockHit.func_216346_c() == RayTraceResult.Type.BLOCK) {
            val pos = (blockHit as BlockRayTraceResult).func_216350_a()
            if (spell.onImpactBlock(casterWrapper, getWrapped(), world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())) {
                func_70106_y()
                return
            }
        }

        // Position is set straight to end, so after a block hit that did not stop the spell, the
        // entity sits at the hit point.
        func_70107_b(end.field_72450_a, end.field_72448_b, end.field_72449_c)
    }

    override fun func_70088_a() {
    }

    override fun func_70037_a(compound: CompoundNBT) {
        magicSpell = MagicSpells.getItem(compound.func_74779_i("spell"))
    }

    override fun func_213281_b(compound: CompoundNBT) {
        magicSpell?.let { compound.func_74778_a("spell", it.name) }
    }

    override fun func_213297_N(): IPacket<*> {
        return NetworkHooks.getEntitySpawningPacket(this)
    }
}
