/*
 * Tracks one planted crop's growth and health at a block position, advancing it on the server each
 * tick and syncing the full state to clients. Each tick the tick method resolves the plant data
 * and asks continueGrowing whether growth may go on. It then adds growth, with a rain bonus, and
 * on crossing into a new phase calls onPhaseChange, which may roll disease or kill a plant that is
 * already diseased. Health changes go through setPlantHealth, which messages the owner and the
 * subscribed players through notifyPlayers and sends a block update. Growth, timers, health, owner
 * and subscribers are saved to NBT, but the plant data is not, so it is looked up again from the
 * block whenever it is missing.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.skill.farming.boosters.PlantBoosters
import com.teltavel.rsmc.skill.farming.data.PlantData
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import com.teltavel.rsmc.skill.farming.health.PlantHealth
import com.teltavel.rsmc.skill.farming.health.PlantHealths
import java.util.UUID
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.nbt.StringNBT
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SUpdateTileEntityPacket
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.common.util.Constants

class TileEntityFarming: TileEntity (TileEntityLibrary.tile_entity_farming), ITickableTileEntity {
    private var ownerUUID: UUID? = null
    private var growthProgress: Int = 0
    private var plantHealth: PlantHealth = PlantHealths.healthy
    private var conditionTimer: Int = 0
    private var deathClock: Int = 0
    private var plantData: PlantData? = null
    private val subscribedPlayers: HashSet<UUID> = HashSet()
    /**
     * Ticks per growth phase: the plant's phaseTime, scaled by the growth bonus of a matching
     * booster if there is one, then truncated. For example, a phaseTime of 6000 with a bonus of
     * 0.5 gives 3000. Without plant data it is 36000.
     */
    private val phaseGrowthTime: Int
        get() = (plantData?.phaseTime?.let { time -> field_145850_b?.let { world -> PlantBoosters.findMatchingBooster(world, field_174879_c)?.getGrowthBonus(world, field_174879_c)?.times(time) } ?: time } ?: 36000).toInt()
    /**
     * Per-phase disease chance, scaled the same way by a matching booster's disease bonus. It is
     * 0.0 when no plant data is set, so no roll can then cause disease.
     */
    private val diseaseChance: Double
        get() = (plantData?.diseaseChance?.let { chance -> field_145850_b?.let { world -> PlantBoosters.findMatchingBooster(world, field_174879_c)?.getDiseaseBonus(world, field_174879_c)?.times(chance) } ?: chance } ?: 0.0)
    private val growthPhases: Int
        get() = (plantData?.phases ?: 10)
    private val requiredGrowthTime: Int
        get() = (this.plantData?.requiredGrowthTime ?: 36000)

    val isHealthy: Boolean
        get() = this.plantHealth == PlantHealths.healthy

    val isDiseased: Boolean
        get() = this.plantHealth == PlantHealths.diseased

    val isDead: Boolean
        get() = this.plantHealth == PlantHealths.dead

    /**
     * Phase index from the growth so far, truncated: progress 7500 at 3000 ticks per phase is
     * phase 2. A change in booster alters phaseGrowthTime, so the phase can shift with no new
     * growth.
     */
    private val currentPhase: Int
        get() = (this.growthProgress.toDouble() / this.phaseGrowthTime).toInt()

    /**
     * Only a healthy plant counts as finished, so a diseased plant at or past the last phase keeps
     * being ticked.
     */
    val isFinishedGrowing: Boolean
        get() = this.isHealthy && this.currentPhase >= this.growthPhases

    /**
     * Fraction of requiredGrowthTime reached. It is not clamped, so it can pass 1.0, and it
     * returns 0.0 rather than dividing by zero.
     */
    val percentComplete: Double
        get() {
            val required = this.requiredGrowthTime

            if (required == 0)
                return 0.0

            return this.growthProgress / required.toDouble()
        }

    /**
     * Sets the owner and the plant data. Because plantData is not written to NBT, after a load it
     * comes from PlantDatas in the tick method instead.
     */
    fun init(owner: LivingEntity, data: PlantData) {
        this.ownerUUID = owner.func_110124_au()
        this.plantData = data
    }

    fun increaseGrowth(amount: Int) {
        this.growthProgress += amount
    }

    fun isOwner(entity: Entity): Boolean {
        return entity.func_110124_au() == this.ownerUUID
    }

    /**
     * Toggles the player's subscription. The set changes on whichever side calls this, but the
     * chat message is sent only when the world is client-side.
     */
    fun updateWatchingPlayer(world: World, player: PlayerEntity) {
        val playerUUID = player.func_110124_au()

        if (this.subscribedPlayers.contains(playerUUID)) {
            this.subscribedPlayers.remove(playerUUID)
            if (world.field_72995_K)
                player.func_145747_a(TranslationTextComponent("info.plant.not_watching"))
        } else {
            this.subscribedPlayers.add(playerUUID)
            if (world.field_72995_K)
                player.func_145747_a(TranslationTextComponent("info.plant.watching"))
        }
    }

    /**
     * Stores the health, notifies the owner and subscribers other than the responsible entity,
     * marks the tile dirty and sends a block update so clients get the new health.
     */
    fun setPlantHealth(responsible: Entity?, health: PlantHealth) {
        this.plantHealth = health
        this.notifyPlayers(responsible, health)
        this.func_70296_d()
        this.field_145850_b?.let { world -> world.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 3) }
    }

    override fun func_145839_a(compound: CompoundNBT) {
        super.func_145839_a(compound)
        this.growthProgress = compound.func_74762_e("growthProgress")
        this.conditionTimer = compound.func_74762_e("conditionTimer")
        this.deathClock = compound.func_74762_e("deathClock")
        // An unknown or missing health name falls back to healthy.
        this.plantHealth = PlantHealths[compound.func_74779_i("plantHealth")] ?: PlantHealths.healthy
        val ownerUUIDString = compound.func_74779_i("ownerUUID")
        // Matches the write method, which stores a null owner as the text "null".
        if (ownerUUIDString != "null")
            this.ownerUUID = UUID.fromString(ownerUUIDString)

        // Subscribers are added to the existing set rather than replacing it, so reading a tag
        // never removes a subscriber.
        val playerUUIDs = compound.func_150295_c("subscribedPlayers", Constants.NBT.TAG_STRING)
        for (i in 0 until playerUUIDs.size) {
            val uuid = playerUUIDs.func_150307_f(i)
            this.subscribedPlayers.add(UUID.fromString(uuid))
        }
    }

    override fun func_189515_b(compound: CompoundNBT): CompoundNBT {
        compound.func_74768_a("growthProgress", this.growthProgress)
        compound.func_74768_a("conditionTimer", this.conditionTimer)
        compound.func_74768_a("deathClock", this.deathClock)
        compound.func_74778_a("plantHealth", this.plantHealth.name)
        // Kotlin's toString on a null UUID yields "null", which the read method checks for.
        compound.func_74778_a("ownerUUID", this.ownerUUID.toString())

        val list = ListNBT()
        for (subscriberUUID in this.subscribedPlayers) {
            list.add(StringNBT(subscriberUUID.toString()))
        }

        compound.func_218657_a("subscribedPlayers", list)
        return super.func_189515_b(compound)
    }

    override fun func_189517_E_(): CompoundNBT {
        return this.func_189515_b(CompoundNBT())
    }

    override fun handleUpdateTag(tag: CompoundNBT) {
        func_145839_a(tag)
    }

    override fun func_189518_D_(): SUpdateTileEntityPacket? {
        return SUpdateTileEntityPacket(this.field_174879_c, -1, this.func_189517_E_())
    }

    override fun onDataPacket(net: NetworkManager, pkt: SUpdateTileEntityPacket) {
        this.func_145839_a(pkt.func_148857_g())
        this.func_70296_d()
        this.field_145850_b?.let { world -> world.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 3) }
    }

    override fun func_73660_a() {
        // plantData is not persisted, so it is resolved from the current block whenever it is
        // missing. A block with no matching plant does nothing.
        if (this.plantData == null)
            this.plantData = PlantDatas.findMatchingPlant(this.func_195044_w().func_177230_c())

        if (this.plantData == null)
            return

        val world = this.field_145850_b ?: return
        // Growth, timers and health advance only on the server. Clients get them through update
        // packets.
        if (world.field_72995_K)
            return

        if (!continueGrowing(world))
            return

        val previousPhase = this.currentPhase
        this.growthProgress++

        // Rain gives a chance of extra growth
        if (world.field_73012_v.nextFloat() < 0.5 * world.field_73004_o)
            // At full rain strength the chance is 0.5, so progress averages 1.5 per tick. With a
            // strength of 0 no bonus is ever added.
            this.growthProgress++

        val newPhase = this.currentPhase
        // Clients are synced only when the phase index changes, so growth within a phase is not
        // sent.
        if (previousPhase != newPhase) {
            onPhaseChange(world, newPhase)
            this.func_70296_d()
            world.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 3)
        }
    }

    /**
     * Returns whether this tick may add growth. Conditions are checked once per 1200 ticks, and a
     * failed check skips growth only on that tick but advances the death clock.
     */
    private fun continueGrowing(world: World): Boolean {
        // Cannot grow if already dead
        if (this.isDead)
            return false

        // Cannot grow if already finished
        if (this.isFinishedGrowing)
            return false

        // Check growing conditions once every minute
        this.conditionTimer = (this.conditionTimer + 1) % (20 * 60)
        // The timer cycles through 0 to 1199, so the real check runs only when it wraps back to 0.
        if (this.conditionTimer != 0)
            return true

        // Check if grow conditions are satisfied
        if (this.plantData?.canGrowHere(world, this.field_174879_c) == true) {
            // Any satisfied check resets the clock, so only failures in a row count.
            this.deathClock = 0
            return true
        }

        // The grow conditions were not satisfied, so advance death clock
        this.deathClock++

        // Check if death clock has expired
        if (this.isHealthy && this.deathClock == 2) {
            // Trace for a healthy plant over failed checks in a row: the clock goes to 1 (players
            // are told about the conditions), then 2 (diseased), then 3 (dead). A plant made
            // diseased by a roll while its clock is 0 also dies at its third failure in a row.
            setPlantHealth(null, PlantHealths.diseased)
        } else if (this.isDiseased && this.deathClock == 3) {
            setPlantHealth(null, PlantHealths.dead)
        } else {
            notifyPlayers(null, PlantHealths.conditions)
        }

        return false
    }

    /**
     * Disease from a roll kills the plant at the next phase boundary. No roll happens on reaching
     * the final phase, so a plant that arrives there healthy finishes.
     */
    private fun onPhaseChange(world: World, newPhase: Int) {
        if (this.isDead)
            return

        if (this.isDiseased) {
            setPlantHealth(null, PlantHealths.dead)
            return
        }

        if (newPhase >= this.growthPhases)
            return

        val chance = diseaseChance
        val roll = world.field_73012_v.nextDouble()

        // With a chance of 0.1, about one phase change in ten makes the plant diseased.
        if (roll < chance)
            setPlantHealth(null, PlantHealths.diseased)
    }

    /**
     * Players are looked up in this world only, so anyone not found is skipped. The responsible
     * entity is left out, and an owner who is also subscribed gets both messages.
     */
    private fun notifyPlayers(responsible: Entity?, health: PlantHealth) {
        val world = this.field_145850_b ?: return
        val ownerUUID = this.ownerUUID ?: return
        val owner = world.func_217371_b(ownerUUID)

        if (owner != null && owner !== responsible)
            health.notifyOwner(owner, this.field_174879_c)

        for (subscribedPlayer in this.subscribedPlayers) {
            val subscriber = world.func_217371_b(subscribedPlayer) ?: continue
            if (subscriber !== responsible)
                health.notifySubscriber(subscriber, this.field_174879_c)
        }
    }
}
