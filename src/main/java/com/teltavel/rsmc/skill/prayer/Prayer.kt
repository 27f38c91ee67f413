/*
 * Describes one prayer: its skill requirements, drain rate, effect behaviour and overhead flag,
 * with its translation keys and icon path all built from its name.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.NamedObject
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.TranslationTextComponent

class Prayer(
    override val name: String,
    val requirements: SkillRequirements,
    val drain: Double,
    val behavior: PrayerBehavior,
    val overhead: Boolean = false
) : NamedObject {
    val displayName: TranslationTextComponent = TranslationTextComponent("prayer.$name.name")

    val prayerIcon = ResourceLocation("rsmc", "textures/gui/prayer/$name.png")

    fun getDescription(): List<String> {
        // The translated description is split on underscores, so "a_b" yields ["a", "b"].
        return TranslationTextComponent("prayer.$name.desc").func_150254_d().split("_")
    }
}
