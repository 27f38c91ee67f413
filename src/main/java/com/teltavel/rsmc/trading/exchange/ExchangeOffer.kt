/*
 * Converts an exchange offer between its in-memory form, an NBT compound tag and a nine-column SQL
 * row. write and read form one pair, keyed by the KEY_ constants. writeSQL and readSQL form
 * another, using fixed column indexes 1 to 9 in the same order on both sides. UUIDs are stored as
 * 16-byte arrays, the item tag as compressed bytes, and dates as epoch milliseconds. The end time
 * is optional in both formats: it is absent from the tag or NULL in the row, and it reads back as
 * null.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.item.getStack
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.util.Date
import java.util.UUID
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.CompressedStreamTools
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

class ExchangeOffer(val id: UUID, val item: ItemStack, val count: Int, val value: Int, val type: ExchangeType, val player: UUID, val startTime: Date, var endTime: Date?) {

    val displayName: String = item.func_200301_q().func_150254_d()

    /**
     * Computed in floating point at construction, so value 100 and count 3 give about 33.33. A
     * count of 0 gives Infinity, or NaN when value is also 0.
     */
    val pricePerItem = value.toDouble() / count

    fun write(tag: CompoundNBT) {
        tag.func_186854_a(KEY_ID, id)
        tag.func_218657_a(KEY_ITEM, item.func_77955_b(CompoundNBT()))
        tag.func_74768_a(KEY_COUNT, count)
        tag.func_74768_a(KEY_VALUE, value)
        tag.func_74778_a(KEY_TYPE, type.name)
        tag.func_186854_a(KEY_PLAYER, player)

        putDate(tag, KEY_START_TIME, startTime)

        // The end time key is written only when an end time is set; read relies on the key's
        // absence to restore null.
        endTime?.let { putDate(tag, KEY_END_TIME, it) }
    }

    /**
     * Column order here must match the indexes readSQL reads: 1 id, 2 item registry name, 3 item
     * tag, 4 count, 5 value, 6 type, 7 player, 8 start millis, 9 end millis.
     */
    fun writeSQL(statement: PreparedStatement) {
        statement.setUUID(1, id)
        statement.setString(2, item.func_77973_b().registryName.toString())
        statement.setCompound(3, item.func_77978_p())
        statement.setInt(4, count)
        statement.setInt(5, value)
        statement.setString(6, type.name)
        statement.setUUID(7, player)
        statement.setLong(8, startTime.time)
        // A null end time binds SQL NULL, which readSQL detects through wasNull.
        statement.setObject(9, endTime?.time)
    }

    private fun PreparedStatement.setCompound(index: Int, value: CompoundNBT?) {
        if(value == null) {
            setObject(index, null)
            return
        }

        // The compound is written through a compressed stream into memory, then bound as a byte
        // array; a null compound binds SQL NULL instead.
        ByteArrayOutputStream().use { b ->
            DataOutputStream(b).use {
                CompressedStreamTools.func_74800_a(value, it)
            }
            setBytes(index, b.toByteArray())
        }
    }

    private fun PreparedStatement.setUUID(index: Int, value: UUID) {
        // Packs the UUID into 16 bytes, most significant half first, in ByteBuffer's default
        // big-endian order; getUUID reads it back in the same order.
        val buff = ByteBuffer.wrap(ByteArray(16))
        buff.putLong(value.mostSignificantBits)
        buff.putLong(value.leastSignificantBits)
        setBytes(index, buff.array())
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_ITEM = "item"
        private const val KEY_COUNT = "count"
        private const val KEY_VALUE = "value"
        private const val KEY_TYPE = "type"
        private const val KEY_PLAYER = "player"
        private const val KEY_START_TIME = "startTime"
        private const val KEY_END_TIME = "endTime"

        fun read(tag: CompoundNBT): ExchangeOffer? {
            // The item is decoded first, and an empty stack rejects the whole tag before any other
            // field is read.
            val item = ItemStack.func_199557_a(tag.func_74775_l(KEY_ITEM))
            if(item.func_190926_b()) {
                return null
            }

            //Validated that non nullable fields exist when persisting
            val id = tag.func_186857_a(KEY_ID)
            val count = tag.func_74762_e(KEY_COUNT)
            val value = tag.func_74762_e(KEY_VALUE)
            // valueOf throws IllegalArgumentException if the stored name matches no ExchangeType
            // constant.
            val type = ExchangeType.valueOf(tag.func_74779_i(KEY_TYPE))
            val player = tag.func_186857_a(KEY_PLAYER)
            val startTime = getDate(tag, KEY_START_TIME)
            val endTime = if(tag.func_74764_b(KEY_END_TIME)) {
                getDate(tag, KEY_END_TIME)
            } else null

            return ExchangeOffer(
                id,
                item,
                count,
                value,
                type,
                player,
                startTime,
                endTime
            )
        }

        fun readSQL(results: ResultSet): ExchangeOffer? {
            val itemId = results.getString(2)
            // The item is looked up by the registry name stored in column 2; if the lookup yields
            // null, the row is skipped by returning null.
            val item = ForgeRegistries.ITEMS.getValue(ResourceLocation(itemId)) ?: return null

            // This is null when column 3 was NULL, in which case the stack keeps no custom tag.
            val itemTag = results.getCompound(3)
            val stack = getStack(item)
            stack.func_77982_d(itemTag)

            val id = results.getUUID(1)
            val count = results.getInt(4)
            val value = results.getInt(5)
            val type = ExchangeType.valueOf(results.getString(6))
            val player = results.getUUID(7)
            val startTime = Date(results.getLong(8))
            // A NULL end time column means the offer has no end time
            val endTime = results.getLong(9).let { if (results.wasNull()) null else Date(it) }

            return ExchangeOffer(
                    id,
                    stack,
                    count,
                    value,
                    type,
                    player,
                    startTime,
                    endTime
                )
        }

        private fun putDate(tag: CompoundNBT, key: String, value: Date) {
            tag.func_74772_a(key, value.time)
        }

        private fun getDate(tag: CompoundNBT, key: String): Date {
            val date = Date()
            date.time = tag.func_74763_f(key)
            return date
        }

        private fun PreparedStatement.setCompound(index: Int, value: CompoundNBT?) {
            if(value == null) {
                setObject(index, null)
                return
            }

            ByteArrayOutputStream().use { b ->
                DataOutputStream(b).use {
                    CompressedStreamTools.func_74800_a(value, it)
                }
                setBytes(index, b.toByteArray())
            }
        }

        private fun PreparedStatement.setUUID(index: Int, value: UUID) {
            val buff = ByteBuffer.wrap(ByteArray(16))
            buff.putLong(value.mostSignificantBits)
            buff.putLong(value.leastSignificantBits)
            setBytes(index, buff.array())
        }

        private fun ResultSet.getUUID(index: Int): UUID {
            // Reads two longs in the order setUUID wrote them, so the column must hold at least 16
            // bytes.
            val bytes = ByteBuffer.wrap(getBytes(index))
            return UUID(bytes.long, bytes.long)
        }

        private fun ResultSet.getCompound(index: Int): CompoundNBT? {
            // A NULL column gives null here; otherwise the bytes are decompressed back into a
            // compound.
            val bytes = getBytes(index) ?: return null
            return ByteArrayInputStream(bytes).use { b ->
                DataInputStream(b).use {
                    CompressedStreamTools.func_74794_a(it)
                }
            }
        }
    }
}
