package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.util.NBTMap
import net.minecraft.nbt.CompoundNBT

/**
 * An NBT compound as scripts see it: a map of plain values (`entity.entityData.key`).
 */
class NBTWrapper(nbt: CompoundNBT) : MutableMap<String, Any?> by NBTMap(nbt)
