package com.teltavel.rsmc.library

import com.teltavel.rsmc.library.dimension.DimensionLibrary
import net.minecraftforge.common.ModDimension

/** Names a mod dimension `rsmc:<name>` and queues it in [DimensionLibrary]. */
fun <T : ModDimension> T.pre(name: String): T = DimensionLibrary.pre(this, name)
