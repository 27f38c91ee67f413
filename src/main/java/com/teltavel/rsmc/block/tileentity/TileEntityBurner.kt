/*
 * Holds at most one herb and runs a burn timer on it. The server owns the countdown, and clients
 * only draw flame and smoke. addHerb and removeHerb guard the herb slot, light starts the timer,
 * and tick splits the work by side: on the server it decrements the timer and clears the herb when
 * time runs out, and on the client it spawns particles. All state travels as one NBT tag through
 * write and read, which serve both saving and the update tag and packet sent to clients.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SUpdateTileEntityPacket
import net.minecraft.particles.IParticleData
import net.minecraft.particles.ParticleTypes
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.world.World
import kotlin.math.min

class TileEntityBurner :
    TileEntity(TileEntityLibrary.tile_entity_burner), ITickableTileEntity {

    /**
     * Saved and synced only by its material name, so read can restore only herbs registered in
     * ItemLibrary.herbKits.
     */
    var herb: HerbItemKit? = null
        private set
    var remainingBurnTime: Int = 0
        private set
    var maxBurnTime: Int = 0
        private set
    private val numParticles = 1

    val isBurning: Boolean
        get() = remainingBurnTime > 0

    /**
     * Refuses a second herb and returns false. On success it saves and pushes the change to
     * clients at once, so the block shows the herb.
     */
    fun addHerb(herbItemKit: HerbItemKit): Boolean {
        if (herb != null) {
            return false
        }
        herb = herbItemKit
        markDirty()
        this.world?.notifyBlockUpdate(pos, blockState, blockState, 3)
        return true
    }

    /**
     * Returns null both while the herb is still burning and when the slot is empty, so the result
     * alone cannot tell those two cases apart.
     */
    fun removeHerb(): HerbItemKit? {
        if (isBurning) {
            return null
        }
        return herb?.let {
            herb = null
            this.markDirty()
            this.world?.notifyBlockUpdate(pos, blockState, blockState, 3)
            it
        }
    }

    /**
     * Sets both fields to the same value, so the burn starts with a fire chance of 1.0 and
     * remainingBurnTime then counts down toward zero.
     */
    fun light(maxBurnTime: Int) {
        this.maxBurnTime = maxBurnTime
        remainingBurnTime = maxBurnTime
    }

    companion object {
        private const val KEY_BURN_TIME = "remainingBurnTime"
        private const val KEY_MAX_TIME = "maxBurnTime"
        private const val KEY_HERB = "herb"
    }

    override fun write(nbt: CompoundNBT): CompoundNBT {
        nbt.putInt(KEY_MAX_TIME, maxBurnTime)
        nbt.putInt(KEY_BURN_TIME, remainingBurnTime)
        herb?.let {
            nbt.putString(KEY_HERB, it.materialName)
        }
        return super.write(nbt)
    }

    override fun read(nbt: CompoundNBT) {
        super.read(nbt)
        maxBurnTime = nbt.getInt(KEY_MAX_TIME)
        remainingBurnTime = nbt.getInt(KEY_BURN_TIME)
        herb =
            ItemLibrary.herbKits[nbt.getString(KEY_HERB)]
    }

    override fun tick() {
        val world = world ?: return
        if (!isBurning) {
            return
        }
        if (world.isRemote) {
            particles(world)
        } else {
            onTickBurn(world)
        }
    }

    private fun onTickBurn(world: World) {
        // With maxBurnTime 100, the timer passes 80, 60, 40, 20 and 0, so clients get five syncs,
        // the last on the same tick that the herb is cleared below.
        remainingBurnTime -= 1
        // Sync the burn state to clients once every 20 ticks
        if (remainingBurnTime % 20 == 0) {
            markDirty()
            world.notifyBlockUpdate(pos, blockState, blockState, 3)
        }
        if (remainingBurnTime <= 0) {
            // The herb is used up when the timer ends, which frees the slot for addHerb.
            herb = null
            markDirty()
            world.notifyBlockUpdate(pos, blockState, blockState, 3)
        }
    }

    private fun particles(
        world: World
    ) {
        // Skips about half of client ticks to thin out the particles.
        if (world.rand.nextBoolean()) {
            return
        }
        // The fraction of burn time left, capped at 1.0. With 30 of 120 ticks left, about a
        // quarter of the particles are flames and the rest are smoke, so the fire fades toward the
        // end.
        val fireChance =
            min((remainingBurnTime.toDouble() / maxBurnTime), 1.0)
        for (i in 0 until numParticles) {
            val type = when {
                world.rand.nextDouble() < fireChance -> ParticleTypes.FLAME
                else -> ParticleTypes.SMOKE
            }
            particle(world, type)
        }
    }

    private fun particle(world: World, type: IParticleData) {
        // x and z land within 3/16 of a block from the centre, and y lands between 2/16 and 3/16
        // above the block's base, all with zero velocity.
        val xOffset = (world.rand.nextDouble() * 6 - 3) / 16
        val zOffset = (world.rand.nextDouble() * 6 - 3) / 16
        val yOffset = (world.rand.nextDouble() + 2) / 16
        world.addParticle(type, pos.x + 0.5 + xOffset, pos.y + yOffset, pos.z + 0.5 + zOffset, 0.0, 0.0, 0.0)
    }

    override fun getUpdateTag(): CompoundNBT {
        return write(CompoundNBT())
    }

    override fun handleUpdateTag(tag: CompoundNBT) {
        this.read(tag)
    }

    override fun getUpdatePacket(): SUpdateTileEntityPacket? {
        return SUpdateTileEntityPacket(pos, -1, updateTag)
    }

    override fun onDataPacket(net: NetworkManager, pkt: SUpdateTileEntityPacket) {
        this.read(pkt.nbtCompound)
        this.markDirty()
        this.world?.notifyBlockUpdate(pos, blockState, blockState, 3)
    }
}
