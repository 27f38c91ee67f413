package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.plugins.PluginDataManager

/**
 * The pickpocket targets plugins define, keyed by `[entity type, villager profession, custom name or null]`.
 */
object Pickpockets : PluginDataManager<List<Any?>, Pickpocket>()
