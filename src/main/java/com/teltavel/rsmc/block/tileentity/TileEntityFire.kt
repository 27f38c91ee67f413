/*
 * Runs a timed fire at a block. The server counts the burn time down each tick and syncs it to
 * clients whenever the remaining time is a multiple of 20. When the time runs out, it replaces the
 * block with air, removes this tile entity, and gives one item to the owner or drops it. On the
 * client the tick instead spawns particles whose mix depends on how much burn time is left.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.UUID
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import net.minecraft.block.Blocks
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SUpdateTileEntityPacket
import net.minecraft.particles.IParticleData
import net.minecraft.particles.ParticleTypes
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.world.World

class TileEntityFire: TileEntity(TileEntityLibrary.tile_entity_fire), ITickableTileEntity {
    private var ownerUUID: UUID? = null
    /**
     * Drops by one each server tick. addBurnTime can raise it above defaultBurnTime.
     */
    var remainingBurnTime: Int = 0
        private set
    /**
     * Denominator of the particle ratio. Only startBurning and the read method set it.
     */
    var defaultBurnTime: Int = 0
        private set
    private val particleCount: Int = 3

    /**
     * Sets both the reference time and the remaining time, so the particle ratio starts at 1.
     */
    fun startBurning(burnTime: Int) {
        this.defaultBurnTime = burnTime
        this.remainingBurnTime = burnTime
    }

    fun setOwner(owner: LivingEntity) {
        this.ownerUUID = owner.func_110124_au()
    }

    override fun func_189515_b(nbt: CompoundNBT): CompoundNBT {
        nbt.func_74768_a("defaultTime", this.defaultBurnTime)
        nbt.func_74768_a("burnTime", this.remainingBurnTime)
        nbt.func_74778_a("ownerUUID", this.ownerUUID.toString())
        return super.func_189515_b(nbt)
    }

    override fun func_145839_a(nbt: CompoundNBT) {
        super.func_145839_a(nbt)
        this.defaultBurnTime = nbt.func_74762_e("defaultTime")
        this.remainingBurnTime = nbt.func_74762_e("burnTime")
        val ownerUUIDString = nbt.func_74779_i("ownerUUID")

        // Matches the write method, where a null owner is stored as "null".
        if (ownerUUIDString != "null")
            this.ownerUUID = UUID.fromString(ownerUUIDString)
    }

    override fun func_73660_a() {
        val world = this.field_145850_b ?: return
        // The client side only draws particles, and the countdown runs on the server.
        if (world.field_72995_K) this.particles(world) else this.onTickBurn(world)
    }

    private fun onTickBurn(world: World) {
        this.remainingBurnTime--

        if (this.remainingBurnTime % 20 == 0) {
            this.func_70296_d()
            world.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 2)
        }

        // Uses <= so that remaining time at or below zero still ends the fire.
        if (this.remainingBurnTime <= 0)
            this.onDoneBurning(world)
    }

    private fun onDoneBurning(world: World) {
        // Sets air first, then removes this tile entity, so the fire does not remain.
        world.func_180501_a(this.field_174879_c, Blocks.field_150350_a.func_176223_P(), 2)
        world.func_175713_t(this.field_174879_c)

        val stack = ItemStack(Items.field_196155_l, 1)
        val player = this.ownerUUID?.let { world.func_217371_b(it) }

        // If the owner is found in this world, the item goes into their inventory through
        // PlayerInventoryManager. Otherwise it is spawned one block above the block's corner
        // coordinates.
        if (player != null)
            PlayerInventoryManager(player).addItem(stack)
        else
            world.func_217376_c(ItemEntity(world, this.field_174879_c.func_177958_n().toDouble(), this.field_174879_c.func_177956_o() + 1.0, this.field_174879_c.func_177952_p().toDouble(), stack))
    }

    /**
     * Extends the fire without changing defaultBurnTime and syncs clients at once.
     */
    fun addBurnTime(burnTime: Int) {
        this.remainingBurnTime += burnTime

        this.func_70296_d()
        this.field_145850_b?.let { world -> world.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 2) }
    }

    private fun particle(world: World, type: IParticleData) {
        // Picks a random point within 0.25 of the block's center horizontally. The height falls
        // with the squared distance, from 0.75 at the center to 0.125 at the edge (0.75 − 10 ×
        // 0.0625), giving a dome.
        val distance = 0.25 * world.field_73012_v.nextDouble()
        val angle = 2.0 * Math.PI * world.field_73012_v.nextDouble()
        val xOffset = distance * cos(angle)
        val zOffset = distance * sin(angle)
        val yOffset = 0.75 - 10 * distance * distance
        world.func_195594_a(type, this.field_174879_c.func_177958_n() + 0.5 + xOffset, this.field_174879_c.func_177956_o() + yOffset, this.field_174879_c.func_177952_p() + 0.5 + zOffset, 0.0, 0.0, 0.0)
    }

    private fun particles(world: World) {
        // Fraction of burn time left, capped at 1 after addBurnTime. For example, 100 of 400 ticks
        // left gives each particle a 25% chance of the first type and otherwise the second.
        val ratio = this.remainingBurnTime / this.defaultBurnTime.toDouble()
        val fireChance = min(ratio, 1.0)

        for (i in 0 until this.particleCount) {
            val type = if (world.field_73012_v.nextDouble() < fireChance) ParticleTypes.field_197631_x else ParticleTypes.field_197601_L
            particle(world, type)
        }
    }


    /**
     * The update tag carries the full saved state.
     */
    override fun func_189517_E_(): CompoundNBT {
        return this.func_189515_b(CompoundNBT())
    }

    override fun handleUpdateTag(tag: CompoundNBT) {
        func_145839_a(tag)
    }

    override fun func_189518_D_(): SUpdateTileEntityPacket? {
        return SUpdateTileEntityPacket(this.field_174879_c, -1, this.func_189517_E_())
    }

    /**
     * Reads the packet's tag on the client, then marks the tile dirty and sends a block update for
     * the position.
     */
    override fun onDataPacket(net: NetworkManager, pkt: SUpdateTileEntityPacket) {
        this.func_145839_a(pkt.func_148857_g())
        this.func_70296_d()
        this.field_145850_b?.let { world -> world.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 2) }
    }
}
