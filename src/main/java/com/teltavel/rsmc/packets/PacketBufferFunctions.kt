/*
 * Reads a string with a fixed 32767-character limit; CVMessage uses it to read item names.
 */
package com.teltavel.rsmc.packets

import net.minecraft.network.PacketBuffer

fun PacketBuffer.readStringSafe(): String = func_150789_c(32767)
