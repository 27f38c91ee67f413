/*
 * Keeps each player's RSMC data in a compressed NBT file named after the UUID under ./rsmc/data.
 * loadData reads that file back, or gives a random mob variant when there is none, and saveData
 * overwrites it.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.mobvariant.MobVariants
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Random
import java.util.UUID
import net.minecraft.entity.EntityType
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.CompressedStreamTools

data class PlayerKey(val uuid: UUID) {
    companion object {
        /**
         * This is recomputed on every access. mkdirs returns false if the directory already
         * exists, so the log line appears only on creation.
         */
        private val ROOT: File
            get() {
                val root = File("./rsmc/data")
                if (root.mkdirs())
                    LOGGER.info("Create new RSMC data directory")
                return root
            }
    }

    fun loadData(): RSMCData {
        LOGGER.info("loading RSMC data")
        val dat = File(ROOT, "$uuid.dat")
        if (!dat.exists()) {
            return RSMCData(MobVariants.getRandomVariant(EntityType.field_200729_aH, Random()))
        }
        val data = RSMCData()
        data.readFromNBT(FileInputStream(dat).use { CompressedStreamTools.func_74796_a(it) })
        // Saved data that lacks a variant also gets a random one.
        if (data.variant === null) {
            data.variant = MobVariants.getRandomVariant(EntityType.field_200729_aH, Random())
        }
        return data
    }

    fun saveData(nbt: CompoundNBT) {
        val dat = File(ROOT, "$uuid.dat")
        // createNewFile only decides the log message. FileOutputStream creates or truncates the
        // file either way.
        if (dat.createNewFile()) {
            // print log info when it does not exist before
            LOGGER.info("Successfully create save file for $uuid")
        }
        FileOutputStream(dat).use { CompressedStreamTools.func_74799_a(nbt, it) }
    }
}
