/*
 * Registers an entity type as a slayer monster, with the skill requirements and scripts it
 * carries, and unregisters it. The type is looked up by registry name on both calls, and addItem
 * does nothing when that lookup gives null.
 */
package com.teltavel.rsmc.plugins.json.slayer

import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.slayer.SlayerData
import com.teltavel.rsmc.skill.slayer.SlayerMonster
import net.minecraft.entity.EntityType
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/**
 * A monster that takes skill levels (Slayer) to attack: `{"entity": "minecraft:zombie", "requirements": [SKILL], "scripts": [SCRIPT]}`.
 */
class SlayerMonsterDef(
    val entity: String,
    val requirements: Array<SkillDef>?,
    val scripts: Array<ScriptDef>?
) : PluginDef {

    /**
     * Recomputed on every read, so removeItem finds the type the same way addItem did.
     */
    private val entityType: EntityType<*>?
        get() = ForgeRegistries.ENTITIES.getValue(ResourceLocation(entity))

    override fun addItem() {
        val type = entityType ?: return
        val req = SkillRequirements()
        // Entries whose skill data comes back null are dropped, and a missing list leaves the
        // requirements empty.
        requirements?.mapNotNull { it.getSkillData() }?.forEach { req.require(it) }

        // The scripts are resolved here, once, with the slayer-monster transformers.
        SlayerData.monsters.addItem(type, SlayerMonster(req, scripts.resolve(ObjectTransformers.slayerMonsters)))
    }

    override fun removeItem() {
        SlayerData.monsters.removeItem(entityType ?: return)
    }
}
