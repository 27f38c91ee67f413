/*
 * Keeps a trap's owner UUID and caught items, saved to and read back from NBT. Each server tick,
 * while an owner is set and the trap is empty, it rolls catchChance once; a success fills caught
 * from trap.catch. takeCatch lets only the owner empty it, applies the trap's requirements and
 * marks the tile entity dirty. init must run on placement, because a trap without an owner never
 * catches.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.skill.hunter.HunterTrapManager.HunterTrap
import java.util.UUID
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.tileentity.TileEntityType
import net.minecraftforge.common.util.Constants

/** A set hunter trap: it belongs to the player who placed it and, while empty, catches by chance each tick. */
abstract class TileEntityTrap(type: TileEntityType<*>, private val trap: HunterTrap) : TileEntity(type), ITickableTileEntity {
    /**
     * Null until init or a read that finds a stored UUID.
     */
    private var ownerUUID: UUID? = null
    /**
     * The waiting catch; while it is non-empty, no new catch is rolled.
     */
    private val caught = ArrayList<ItemStack>()

    val hasCatch: Boolean
        get() = caught.isNotEmpty()

    fun init(placer: LivingEntity) {
        this.ownerUUID = placer.func_110124_au()
        // Marks the tile entity dirty so the new owner is saved.
        func_70296_d()
    }

    fun isOwner(entity: Entity): Boolean {
        // While ownerUUID is null, no entity matches, since entity UUIDs are never null.
        return entity.func_110124_au() == this.ownerUUID
    }

    /** Hands the catch to its owner (Hunter XP given), leaving the trap empty. */
    fun takeCatch(player: PlayerEntity): List<ItemStack> {
        if (!isOwner(player) || caught.isEmpty()) return emptyList()
        // The items are copied before clearing, so the returned list keeps them.
        val taken = ArrayList(caught)
        caught.clear()
        trap.requirements.applyAll(player)
        func_70296_d()
        return taken
    }

    override fun func_73660_a() {
        val world = this.field_145850_b ?: return
        // Skips the client, traps without an owner and traps that already hold a catch.
        if (world.field_72995_K || ownerUUID == null || hasCatch) return
        // For example, a catchChance of 0.01 catches about once every 100 ticks on average.
        if (world.field_73012_v.nextDouble() < trap.catchChance) {
            caught += trap.catch(world.field_73012_v)
            func_70296_d()
        }
    }

    override fun func_145839_a(compound: CompoundNBT) {
        super.func_145839_a(compound)
        val ownerUUIDString = compound.func_74779_i("ownerUUID")
        // The writer stores "null" when there is no owner, and a missing key reads as an empty
        // string. In both cases ownerUUID is left as it was.
        if (ownerUUIDString != "null" && ownerUUIDString.isNotEmpty())
            this.ownerUUID = UUID.fromString(ownerUUIDString)
        // The list is cleared first so a reload replaces the catch rather than adding to it.
        caught.clear()
        val list = compound.func_150295_c("caught", Constants.NBT.TAG_COMPOUND)
        for (i in 0 until list.size) {
            caught += ItemStack.func_199557_a(list.func_150305_b(i))
        }
    }

    override fun func_189515_b(compound: CompoundNBT): CompoundNBT {
        // A null owner is written as "null", which the reader skips.
        compound.func_74778_a("ownerUUID", this.ownerUUID.toString())
        val list = ListNBT()
        for (stack in caught) {
            list.add(stack.func_77955_b(CompoundNBT()))
        }
        compound.func_218657_a("caught", list)
        // super adds the base tile entity fields to the same compound.
        return super.func_189515_b(compound)
    }
}
