/*
 * Describes one slayer task held in the plugin registry. Adding it registers a guide entry, and
 * removing it removes that entry and cleans up its scripts. isValidTask asks every script first.
 * It then accepts the entity if any valid type has no registered monster or has requirements the
 * entity can access.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.scripts.SlayerTaskScript
import com.teltavel.rsmc.skill.Skills.SLAYER
import com.teltavel.rsmc.skill.guide.TitledItemGuide

import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TranslationTextComponent

class SlayerTask(
    val id: String,
    val displayName: String,
    val killCount: Double,
    val rating: Int,
    itemIcon: ItemStack,
    private val validEntities: List<EntityType<*>>,
    private val scripts: List<SlayerTaskScript>
) : PluginObject {

    /**
     * Built at construction, so getLevel reads the monster registry as it stands then; a type with
     * no monster or no Slayer requirement counts as level 0.
     */
    private val guide = TitledItemGuide(
        getLevel(),
        itemIcon,
        StringTextComponent(displayName),
        TranslationTextComponent(GUIDE_NOTIFICATION, displayName),
        TranslationTextComponent(GUIDE_DESCRIPTION, displayName)
    )

    //Lowest Slayer level required among the valid monsters
    private fun getLevel() = validEntities.map { SlayerData.monsters.getItem(it)?.requirements?.getRequirement(SLAYER)?.level ?: 0 }
        .minOrNull() ?: 0

    companion object {
        private const val GUIDE_NOTIFICATION = "guide.slayer.tasks.notification"
        private const val GUIDE_DESCRIPTION = "guide.slayer.tasks.description"
        private const val CATEGORY_TASKS = "guide.slayer.tasks.category"
    }

    override fun onAdded() {
        SLAYER.skillGuide.addGuide(guide, CATEGORY_TASKS)
    }

    override fun onRemoved() {
        SLAYER.skillGuide.removeGuide(guide, CATEGORY_TASKS)

        scripts.forEach { it.cleanup() }
    }

    fun isValidTask(entity: LivingEntity): Boolean {
        val wrapped = entity.getWrapped()

        scripts.forEach { if (!it.isValid(wrapped)) return false }

        validEntities.forEach {
            // An entity type with no registered monster counts as accessible and is accepted at
            // once.
            val monster = SlayerData.monsters.getItem(it) ?: return true

            if(monster.requirements.canAccess(entity)) return true
        }

        // Reached when no valid type passed, including when the list is empty.
        return false
    }

    fun isEntityValid(entity: EntityType<*>): Boolean = validEntities.contains(entity)

}
