package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.plugins.PluginDataManager

/** The potion effects plugins define, by id. */
object PotionEffects : PluginDataManager<String, PotionEffect>()
