/*
 * Carries the item-value table from server to client. encode writes a count and then pairs of name
 * and value. decode looks each name up in the item registry. The client handler replaces
 * ItemValues.itemValues with the result.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.item.data.value.ItemValues
import net.minecraft.item.Item
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/**
 * The item values, sent to a client when it joins
 */
class CVMessage(private val values: Map<Item, Int>) {
    companion object : GenericPacketHandler<CVMessage>() {
        override fun getMessageClass(): Class<CVMessage> = CVMessage::class.java

        override fun encode(packet: CVMessage, buffer: PacketBuffer) {
            // Items without a registry name are dropped before the count is written, so the count
            // matches the pairs that follow.
            val named = packet.values.filterKeys { it.registryName != null }
            buffer.writeInt(named.size)
            named.forEach { (item, value) ->
                buffer.func_180714_a(item.registryName.toString())
                buffer.writeInt(value)
            }
        }

        override fun decode(buffer: PacketBuffer): CVMessage {
            val values = HashMap<Item, Int>()
            repeat(buffer.readInt()) {
                // The value is read even when the lookup fails, so the following pairs stay
                // aligned. A pair whose item comes back null is simply skipped.
                val item = ForgeRegistries.ITEMS.getValue(ResourceLocation(buffer.readStringSafe()))
                val value = buffer.readInt()
                if (item != null) values[item] = value
            }
            return CVMessage(values)
        }

        override fun handleClient(packet: CVMessage) {
            // Clearing first leaves the client with exactly the table that was sent, not a merge
            // with older values.
            ItemValues.itemValues.clear()
            ItemValues.itemValues.putAll(packet.values)
        }
    }
}
