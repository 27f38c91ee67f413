/*
 * Builds a cape item from three texture layers, listed as a shared indexed-color base, this
 * skill's icon, then a shared decoration trim.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.BasicTextureLayer
import com.teltavel.rsmc.item.equipment.layer.DecorationLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import net.minecraft.item.Item
import net.minecraft.util.ResourceLocation

class ItemSkillCape(properties: Properties, skillIcon: ResourceLocation) : Item(properties), CapeProvider {
    /**
     * Base and trim come from companion values shared by every skill cape, so only the middle icon
     * layer differs between instances.
     */
    override val layers: List<TextureLayer> = listOf(
        SKILL_CAPE_BASE,
        BasicTextureLayer(skillIcon),
        SKILL_CAPE_TRIM
    )

    companion object {
        private val SKILL_CAPE_BASE = IndexedColorLayer(ResourceLocation("rsmc", "textures/models/armor/skill_cape_base.png"), 0)
        private val SKILL_CAPE_TRIM = DecorationLayer(ResourceLocation("rsmc", "textures/models/armor/skill_cape_trim.png"), 1)
    }
}
