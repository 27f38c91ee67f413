/*
 * Shared registries of slayer monsters keyed by entity type and slayer tasks keyed by id.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.PluginDataManager

import net.minecraft.entity.EntityType

object SlayerData {
    val monsters = PluginDataManager<EntityType<*>, SlayerMonster>()
    val tasks = PluginDataManager<String, SlayerTask>()
}
