/*
 * Implements a projectile entity that moves by its own motion vector each tick, traces blocks and
 * entities along each step, and either damages an entity or sticks in a block. func_70071_h_
 * drives the work: while airborne it traces, sends hits through onHit to hitEntity or the block
 * branch, then moves, turns, and applies drag and gravity; while stuck it waits for the block to
 * change or counts toward despawn. The shooter is kept only as a UUID, set by the shooter
 * constructor or readSpawnData and resolved through a ServerWorld when read. State persists
 * through NBT (func_213281_b and func_70037_a) and reaches clients through Forge spawn data, whose
 * write and read orders must match.
 */
package com.teltavel.rsmc.entity

import java.util.UUID
import java.util.function.Predicate
import kotlin.math.max

import net.minecraft.block.BlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.EntitySize
import net.minecraft.entity.EntityType
import net.minecraft.entity.IProjectile
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.Pose
import net.minecraft.entity.monster.EndermanEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.entity.projectile.AbstractArrowEntity
import net.minecraft.entity.projectile.ProjectileHelper
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.NBTUtil
import net.minecraft.network.IPacket
import net.minecraft.network.PacketBuffer
import net.minecraft.network.play.server.SChangeGameStatePacket
import net.minecraft.network.play.server.SCollectItemPacket
import net.minecraft.particles.ParticleTypes
import net.minecraft.util.IndirectEntityDamageSource
import net.minecraft.util.SoundEvents
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.EntityRayTraceResult
import net.minecraft.util.math.MathHelper
import net.minecraft.util.math.RayTraceContext
import net.minecraft.util.math.RayTraceResult
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.minecraft.world.server.ServerWorld
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.event.ForgeEventFactory
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData
import net.minecraftforge.fml.network.NetworkHooks

abstract class EntityProjectileBase : Entity, IProjectile, IEntityAdditionalSpawnData {
    /**
     * Block state recorded by the last block hit; the tick compares it by reference with the
     * current block to decide whether the projectile should come loose.
     */
    private var inBlockState: BlockState? = null
    private var inGround = false
    private var timeInGround = 0
    private val pickupStatus: AbstractArrowEntity.PickupStatus = AbstractArrowEntity.PickupStatus.DISALLOWED
    var arrowShake = 0
    private var shootingEntity: UUID? = null
    /**
     * Despawn counter used by tryDespawn and saved under "life".
     */
    private var ticksInGround = 0
    /**
     * Air ticks since launch or since the last failed entity hit; getEntityRayTrace uses it to
     * keep the projectile from hitting its own shooter right after launch.
     */
    private var ticksInAir = 0
    var color = 0x0
    private val waterDrag = 0.6f

    constructor(type: EntityType<EntityProjectileBase>, world: World) : super(type, world)

    /**
     * Starts at the shooter's position, raised on Y by the shooter's func_70047_e value, and
     * records the shooter's UUID.
     */
    constructor(type: EntityType<EntityProjectileBase>, world: World, entity: LivingEntity) : this(type, world) {
        shooter = entity
        func_70107_b(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v)
    }

    /**
     * Final, so the call in the secondary constructor cannot dispatch to a subclass override
     * before that subclass is initialised.
     */
    final override fun func_70107_b(x: Double, y: Double, z: Double) {
        super.func_70107_b(x, y, z)
    }

    @OnlyIn(Dist.CLIENT)
    override fun func_70112_a(distance: Double): Boolean {
        // The bounding box's func_72320_b value times 10 sets the base range; a NaN result falls
        // back to 1. Example: 0.25 gives 2.5, times 64 gives 160 with a factor of 1.0, so distance
        // must be under 25600 because it is compared with the square.
        var d0 = func_174813_aQ().func_72320_b() * 10.0
        if (d0.isNaN()) {
            d0 = 1.0
        }
        d0 *= 64.0 * Entity.func_184183_bd()
        return distance < d0 * d0
    }

    fun shoot(shooter: Entity, heading: AimingStrategy, velocity: Float, inaccuracy: Float) {
        // A null direction from the strategy leaves the projectile untouched. Otherwise the
        // shooter's motion is added, but its vertical part is added only when
        // shooter.field_70122_E is false.
        heading.getDirection(shooter)?.let {
            func_70186_c(it.field_72450_a, it.field_72448_b, it.field_72449_c, velocity, inaccuracy)
            func_213317_d(func_213322_ci().func_72441_c(shooter.func_213322_ci().field_72450_a, if (shooter.field_70122_E) 0.0 else shooter.func_213322_ci().field_72448_b, shooter.func_213322_ci().field_72449_c))
        }
    }

    override fun func_70186_c(x: Double, y: Double, z: Double, velocity: Float, inaccuracy: Float) {
        // Normalises the direction, adds Gaussian noise with a spread of 0.0075 times inaccuracy
        // on each axis, then scales by velocity. With inaccuracy 0 the path is exact, and the
        // speed equals velocity.
        var loc = Vec3d(x, y, z)
            .func_72432_b()
            .func_72441_c(
                field_70146_Z.nextGaussian() * 0.0075f * inaccuracy,
                field_70146_Z.nextGaussian() * 0.0075f * inaccuracy,
                field_70146_Z.nextGaussian() * 0.0075f * inaccuracy,
            ).func_186678_a(velocity.toDouble())
        func_213317_d(loc)

        val horizontalSpeed = MathHelper.func_76133_a(Entity.func_213296_b(loc))
        // 57.295776 converts radians to degrees. Yaw comes from the X/Z components and pitch from
        // Y against horizontal speed, and both previous angles are set to match so the first frame
        // shows no interpolated turn.
        field_70177_z = (MathHelper.func_181159_b(loc.field_72450_a, loc.field_72449_c) * 57.295776f).toFloat()
        field_70125_A = (MathHelper.func_181159_b(loc.field_72448_b, horizontalSpeed.toDouble()) * 57.295776f).toFloat()
        field_70126_B = field_70177_z
        field_70127_C = field_70125_A
        this.ticksInGround = 0
    }

    @OnlyIn(Dist.CLIENT)
    override fun func_180426_a(x: Double, y: Double, z: Double, yaw: Float, pitch: Float, posRotationIncrements: Int, teleport: Boolean) {
        func_70107_b(x, y, z)
        func_70101_b(yaw, pitch)
    }

    @OnlyIn(Dist.CLIENT)
    override fun func_70016_h(x: Double, y: Double, z: Double) {
        func_213293_j(x, y, z)
        // Previous angles that are both zero mean the projectile has not been oriented yet, so its
        // rotation is derived from the new velocity, as in func_70186_c.
        if (field_70127_C == 0.0f && field_70126_B == 0.0f) {
            val horizontalSpeed = MathHelper.func_76133_a(x * x + z * z)
            field_70125_A = (MathHelper.func_181159_b(y, horizontalSpeed.toDouble()) * 57.295776f).toFloat()
            field_70177_z = (MathHelper.func_181159_b(x, z) * 57.295776f).toFloat()
            field_70127_C = field_70125_A
            field_70126_B = field_70177_z
            func_70012_b(field_70165_t, field_70163_u, field_70161_v, field_70177_z, field_70125_A)
            this.ticksInGround = 0
        }
    }

    override fun func_70071_h_() {
        super.func_70071_h_()
        var loc = func_213322_ci()
        // Orients the projectile from its motion on the first tick if nothing has set its angles
        // yet.
        if (field_70127_C == 0.0f && field_70126_B == 0.0f) {
            val horizontalSpeed = MathHelper.func_76133_a(Entity.func_213296_b(loc))
            field_70177_z = (MathHelper.func_181159_b(loc.field_72450_a, loc.field_72449_c) * 57.295776f).toFloat()
            field_70125_A = (MathHelper.func_181159_b(loc.field_72448_b, horizontalSpeed.toDouble()) * 57.295776f).toFloat()
            field_70126_B = field_70177_z
            field_70127_C = field_70125_A
        }
        val blockpos = BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v)
        var blockstate = field_70170_p.func_180495_p(blockpos)
        // Marks the projectile as in the ground when its position lies inside any collision box of
        // the block it occupies. Air blocks and empty shapes are skipped.
        if (!blockstate.isAir(this.field_70170_p, blockpos)) {
            val voxelshape = blockstate.func_196952_d(this.field_70170_p, blockpos)
            if (!voxelshape.func_197766_b()) {
                for (axisalignedbb in voxelshape.func_197756_d()) {
                    if (axisalignedbb.func_186670_a(blockpos).func_72318_a(Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v))) {
                        this.inGround = true
                        break
                    }
                }
            }
        }
        if (this.arrowShake > 0) {
            --this.arrowShake
        }
        if (func_70026_G()) {
            func_70066_B()
        }
        if (!inGround) {
            this.timeInGround = 0
            ++this.ticksInAir
            var loc1 = Vec3d(field_70165_t, field_70163_u, field_70161_v)
            var loc2 = loc1.func_178787_e(loc)
            // Traces blocks from the current position to the next one, ignoring fluids. A block
            // hit shortens the segment so that entities are searched only up to the block.
            var raytraceresult: RayTraceResult? = field_70170_p.func_217299_a(
                RayTraceContext(
                    loc1,
                    loc2,
                    RayTraceContext.BlockMode.COLLIDER,
                    RayTraceContext.FluidMode.NONE,
                    this,
                )
            )
            if (raytraceresult!!.func_216346_c() != RayTraceResult.Type.MISS) {
                loc2 = raytraceresult.func_216347_e()
            }
            // An entity hit replaces the block hit. A player shot by a player for whom
            // func_96122_a returns false is dropped, so the shot passes through. The loop breaks
            // when no entity was hit or the projectile is still alive; otherwise the projectile
            // has been removed, and the while condition ends the loop.
            while (this.func_70089_S()) {
                var entityraytraceresult = getEntityRayTrace(loc1, loc2)
                if (entityraytraceresult != null) {
                    raytraceresult = entityraytraceresult
                }
                if (raytraceresult != null && raytraceresult.func_216346_c() == RayTraceResult.Type.ENTITY) {
                    val entity = (raytraceresult as EntityRayTraceResult).func_216348_a()
                    val entity1 = this.shooter
                    if (entity is PlayerEntity && entity1 is PlayerEntity && !entity1.func_96122_a(entity)) {
                        raytraceresult = null
                        entityraytraceresult = null
                    }
                }
                // The hit is applied only when the Forge impact event returns false.
                if (raytraceresult != null && !ForgeEventFactory.onProjectileImpact(this, raytraceresult)) {
                    this.onHit(raytraceresult)
                    this.field_70160_al = true
                }
                if (entityraytraceresult == null || this.func_70089_S()) {
                    break
                }
                raytraceresult = null
            }
            // Motion is read again here because onHit may have replaced it, for example with the
            // vector to a block's hit point.
            loc = this.func_213322_ci()
            val motionX = loc.field_72450_a
            val motionY = loc.field_72448_b
            val motionZ = loc.field_72449_c
            this.field_70165_t += motionX
            this.field_70163_u += motionY
            this.field_70161_v += motionZ
            val horizontalSpeed = MathHelper.func_76133_a(Entity.func_213296_b(loc))
            this.field_70177_z = (MathHelper.func_181159_b(motionX, motionZ) * 57.295776f).toFloat()
            this.field_70125_A = (MathHelper.func_181159_b(motionY, horizontalSpeed.toDouble()) * 57.295776f).toFloat()
            // Shifts the previous angles by whole turns until they are within 180 degrees of the
            // new ones, so the 0.2 blend below turns the short way round instead of spinning
            // through 360.
            while (this.field_70125_A - this.field_70127_C < -180.0f) {
                this.field_70127_C -= 360.0f
            }
            while (this.field_70125_A - this.field_70127_C >= 180.0f) {
                this.field_70127_C += 360.0f
            }
            while (this.field_70177_z - this.field_70126_B < -180.0f) {
                this.field_70126_B -= 360.0f
            }
            while (this.field_70177_z - this.field_70126_B >= 180.0f) {
                this.field_70126_B += 360.0f
            }
            this.field_70125_A = MathHelper.func_219799_g(0.2f, this.field_70127_C, this.field_70125_A)
            this.field_70177_z = MathHelper.func_219799_g(0.2f, this.field_70126_B, this.field_70177_z)
            // Per-tick speed loss: 0.99 in air, or waterDrag (0.6) in water, where 4 particles (j
            // runs 0..3) are spawned behind the projectile. Example: motion (1, 0, 0) in air
            // becomes (0.99, -0.05, 0) after drag and then gravity.
            var drag = 0.99f
            if (this.func_70090_H()) {
                val i = 3
                for (j in 0..i) {
                    this.field_70170_p.func_195594_a(
                        ParticleTypes.field_197612_e, field_70165_t - motionX * 0.25, field_70163_u - motionY * 0.25, field_70161_v - motionZ * 0.25,
                        motionX,
                        motionY,
                        motionZ,
                    )
                }
                drag = waterDrag
            }
            func_213317_d(loc.func_186678_a(drag.toDouble()))
            if (!func_189652_ae()) {
                val vec3d3 = func_213322_ci()
                func_213293_j(vec3d3.field_72450_a, vec3d3.field_72448_b - 0.05f, vec3d3.field_72449_c)
            }
            this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v)
            this.func_145775_I()
            // Returning here means timeInGround is counted only on ticks spent stuck.
            return
        } else if (blockstate !== this.inBlockState && this.field_70170_p.func_217351_c(this.func_174813_aQ().func_186662_g(0.06))) {
            this.inGround = false
            func_213317_d(loc.func_216372_d((field_70146_Z.nextFloat() * 0.2f).toDouble(), (field_70146_Z.nextFloat() * 0.2f).toDouble(), (field_70146_Z.nextFloat() * 0.2f).toDouble()))
            this.ticksInGround = 0
            this.ticksInAir = 0
        } else if (!this.field_70170_p.field_72995_K) {
            tryDespawn()
        }
        ++this.timeInGround
    }

    private fun tryDespawn() {
        // Post-increment: a counter starting at 0 reaches the check with 60 on the 61st stuck
        // server tick, and that is when the entity is removed.
        if (this.ticksInGround++ >= 60) {
            func_70106_y()
        }
    }

    private fun onHit(rayTraceResult: RayTraceResult) {
        if (rayTraceResult.func_216346_c() == RayTraceResult.Type.ENTITY) {
            this.hitEntity(rayTraceResult as EntityRayTraceResult)
        } else if (rayTraceResult.func_216346_c() == RayTraceResult.Type.BLOCK) {
            val blockraytraceresult = rayTraceResult as BlockRayTraceResult
            val state = this.field_70170_p.func_180495_p(blockraytraceresult.func_216350_a())
            this.inBlockState = state
            // Sets motion to the vector from the current position to the hit point and moves back
            // 0.05 along it. The tick then adds this motion, so the projectile ends about 0.05
            // short of the hit point; a hit 0.4 ahead on X leaves it 0.35 ahead.
            val vec3d = blockraytraceresult.func_216347_e().func_178786_a(field_70165_t, field_70163_u, field_70161_v)
            func_213317_d(vec3d)
            var vec3d1 = vec3d.func_72432_b().func_186678_a(0.05f.toDouble())
            this.field_70165_t -= vec3d1.field_72450_a
            this.field_70163_u -= vec3d1.field_72448_b
            this.field_70161_v -= vec3d1.field_72449_c
            this.func_184185_a(SoundEvents.field_187731_t, 1.0f, 1.2f / (this.field_70146_Z.nextFloat() * 0.2f + 0.9f))
            this.inGround = true
            // Shake ticks down by one per tick, and func_70100_b_ acts only once it reaches 0.
            this.arrowShake = 7
            state.func_215690_a(this.field_70170_p, state, blockraytraceresult, this)
        }
    }

    private fun hitEntity(rayTraceResult: EntityRayTraceResult) {
        var entity = rayTraceResult.func_216348_a()
        var speed = func_213322_ci().func_72433_c().toFloat()
        // Damage comes from the current speed, clamped at zero and converted to an int by
        // func_76143_f. The source is "rsmc_ranged", and it names the shooter or, without one, the
        // projectile itself.
        var damage = MathHelper.func_76143_f(max(0.0, speed.toDouble()))
        var entity1 = shooter
        val damagesource = IndirectEntityDamageSource("rsmc_ranged", this, entity1 ?: this).func_76349_b()
        (entity1 as? LivingEntity)?.func_130011_c(entity)
        // The target's fire timer is saved before it can be set to 5, so that a rejected hit can
        // restore it.
        var fireTimer = entity.func_223314_ad()
        if (func_70027_ad() && entity !is EndermanEntity) {
            entity.func_70015_d(5)
        }
        if (entity.func_70097_a(damagesource, damage.toFloat())) {
            this.func_184185_a(SoundEvents.field_187731_t, 1.0f, 1.2f / (this.field_70146_Z.nextFloat() * 0.2f + 0.9f))
            if (entity is LivingEntity) {
                // Sends SChangeGameStatePacket(6, 0) to a server-side player shooter who hits
                // another player. The projectile is removed only after damaging a LivingEntity, so
                // other entities leave it in place.
                if (entity1 != null && entity != entity1 && entity is PlayerEntity && entity1 is ServerPlayerEntity) {
                    entity1.field_71135_a.func_147359_a(SChangeGameStatePacket(6, 0.0f))
                }
                func_70106_y()
            }
        } else {
            entity.func_223308_g(fireTimer)
            // Rejected hit: motion reverses at a tenth of its speed and the yaw turns 180.
            // ticksInAir resets, so the shooter is again excluded for a few ticks. On the server,
            // an almost stopped projectile (squared speed under 1e-7) is removed.
            func_213317_d(func_213322_ci().func_186678_a(-0.1))
            field_70177_z += 180.0f
            field_70126_B += 180.0f
            this.ticksInAir = 0
            if (!this.field_70170_p.field_72995_K && func_213322_ci().func_189985_c() < 1.0E-7) {
                func_70106_y()
            }
        }
    }

    private fun getEntityRayTrace(vec1: Vec3d, vec2: Vec3d): EntityRayTraceResult? {
        // Searches a box made from the bounding box stretched by the motion and grown by 1.
        // Targets must pass func_175149_v being false, be alive and return true from func_70067_L.
        // ticksInAir is raised before this runs, so the shooter becomes hittable only from the
        // fifth air tick.
        return ProjectileHelper.func_221271_a(
            field_70170_p,
            this,
            vec1,
            vec2,
            func_174813_aQ().func_216361_a(func_213322_ci())
                .func_186662_g(1.0),
            object : Predicate<Entity> {
                override fun test(it: Entity): Boolean {
                    return !it.func_175149_v() && it.func_70089_S() && it.func_70067_L() && (it != this@EntityProjectileBase.shooter || this@EntityProjectileBase.ticksInAir >= 5)
                }
            },
        )
    }

    public override fun func_213281_b(compound: CompoundNBT) {
        // inBlockState and shootingEntity are written only when present; func_70037_a checks or
        // tolerates their absence.
        compound.func_74777_a("life", ticksInGround.toShort())
        inBlockState?.let {
            compound.func_218657_a("inBlockState", NBTUtil.func_190009_a(it))
        }
        compound.func_74774_a("shake", arrowShake.toByte())
        compound.func_74774_a("inGround", (if (this.inGround) 1 else 0).toByte())
        if (shootingEntity != null) {
            compound.func_74778_a("shootingEntity", shootingEntity.toString())
        }
        compound.func_74768_a("color", color)
    }

    public override fun func_70037_a(compound: CompoundNBT) {
        this.ticksInGround = compound.func_74765_d("life").toInt()
        if (compound.func_150297_b("inBlockState", 10)) {
            this.inBlockState = NBTUtil.func_190008_d(compound.func_74775_l("inBlockState"))
        }
        this.arrowShake = compound.func_74771_c("shake").toInt()
        // Only the stored byte 1 counts as in the ground; any other value loads as airborne.
        this.inGround = compound.func_74771_c("inGround").toInt() == 1
        // A missing or malformed UUID string becomes a null shooter instead of a load failure.
        this.shootingEntity = try {
            UUID.fromString(compound.func_74779_i("shootingEntity"))
        } catch (e: Exception) {
            null
        }
        this.color = compound.func_74762_e("color")
    }

    override fun writeSpawnData(buffer: PacketBuffer) {
        // Must stay in step with readSpawnData, which reads a boolean, then an entity id only when
        // that boolean is true, then the color.
        var shooter = this.shooter
        if (shooter != null) {
            buffer.writeBoolean(true)
            if (buffer.writeInt(shooter.func_145782_y()) == null) {
                buffer.writeBoolean(false)
            }
        } else {
            buffer.writeBoolean(false)
        }
        buffer.writeInt(color)
    }

    override fun readSpawnData(buffer: PacketBuffer) {
        if (buffer.readBoolean()) {
            // Resolves the network entity id in the client world and stores its UUID through the
            // setter; an unknown id leaves the shooter null.
            shooter = field_70170_p.func_73045_a(buffer.readInt())
        }
        this.color = buffer.readInt()
    }

    // Only resolvable on the server; the client keeps just the UUID.
    private var shooter: Entity?
        get() = shootingEntity?.let { (field_70170_p as? ServerWorld)?.func_217461_a(it) }
        set(value) {
            shootingEntity = value?.func_110124_au()
        }

    protected override fun func_70088_a() {
    }

    override fun func_70100_b_(entityIn: PlayerEntity) {
        // Acts only on the server, once the projectile is stuck and no longer shaking. A pickup
        // sends the collect animation to the player and removes the projectile.
        if (!field_70170_p.field_72995_K && inGround && this.arrowShake <= 0) {
            var flag =
                pickupStatus == AbstractArrowEntity.PickupStatus.ALLOWED || pickupStatus == AbstractArrowEntity.PickupStatus.CREATIVE_ONLY && entityIn.field_71075_bZ.field_75098_d
            if (flag) {
                (field_70170_p as ServerWorld).func_72863_F().func_217218_b(entityIn, SCollectItemPacket(entityIn.func_145782_y(), this.func_145782_y(), 1))
                func_70106_y()
            }
        }
    }

    override fun func_70041_e_(): Boolean {
        return false
    }

    override fun func_70075_an(): Boolean {
        return false
    }

    override fun func_213316_a(pose: Pose, entitySize: EntitySize): Float {
        return 0.0f
    }

    override fun func_213297_N(): IPacket<*> {
        // The Forge spawning packet is what makes writeSpawnData and readSpawnData run, so the
        // shooter id and color reach clients.
        return NetworkHooks.getEntitySpawningPacket(this)
    }
}
