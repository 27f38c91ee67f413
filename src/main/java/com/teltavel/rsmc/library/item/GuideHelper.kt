/*
 * Turns skill requirements into guide entries and registers one entry per required skill in that
 * skill's guide. Both building paths map each skill to its level and a
 * "guide.require_other.description" line. Each skill's entry then carries the lines of every other
 * skill. The Item path reads equipment requirements and supports a separate title. The stack path
 * takes a SkillRequirements directly and is reached through the key overload or
 * addBreakRequirementWithGuide.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.setBreakRequirement
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

object GuideHelper {

    /**
     * With key "mining.iron", the notification and description keys are
     * guide.mining.iron.notification and guide.mining.iron.description, while category is passed
     * on unchanged.
     */
    fun addItemGuideFromRequirements(item: Item, key: String, category: String) {
        addItemGuideFromRequirements(item, "guide.$key.notification", "guide.$key.description", category)
    }

    /**
     * Unlike the Item overload, this one also derives the category, as "guide.<key>.category".
     */
    fun addItemGuideFromRequirements(stack: ItemStack, req: SkillRequirements, key: String) {
        addItemGuideFromRequirements(stack, req, "guide.$key.notification", "guide.$key.description", "guide.$key.category")
    }

    fun addItemGuideFromRequirements(item: Item, notification: String, description: String, category: String, materialName: String? = null) {
        val stack = item.getStack()
        // Registers nothing when the item has no equipment details or they return no requirements.
        val equipRequirements = item.equipmentDetails?.getEquipRequirements(item.getStack()) ?: return

        val mapped = HashMap<SkillBase, Pair<Int, ITextComponent>>()
        // A skill that appears twice keeps only the last level written to the map.
        equipRequirements.use { mapped[skillBase] = level to TranslationTextComponent("guide.require_other.description", skillBase.displayName, level) }

        // A given materialName is used as a translation key for the title; otherwise the stack's
        // func_200301_q() component is used.
        val title: ITextComponent = materialName?.let { TranslationTextComponent(it) } ?: stack.func_200301_q()
        val notificationText = TranslationTextComponent(notification, title)
        val descriptionText = TranslationTextComponent(description, title)

        mapped.forEach { (skill, pair) ->
            val filtered = mapped.filter { it.key !== skill }.values.map { it.second }

            val guide = TitledItemGuide(pair.first, stack, title, notificationText, descriptionText, *filtered.toTypedArray())

            skill.skillGuide.addGuide(guide, category)
        }
    }

    private fun addItemGuideFromRequirements(stack: ItemStack, req: SkillRequirements, notification: String, description: String, category: String) {
        val mapped = HashMap<SkillBase, Pair<Int, ITextComponent>>()
        req.use { mapped[skillBase] = level to TranslationTextComponent("guide.require_other.description", skillBase.displayName, level) }

        mapped.forEach { (skill, pair) ->
            val filtered = mapped.filter { it.key !== skill }.values.map { it.second }

            // There is no separate title here, so the stack's func_200301_q() component fills both
            // the notification and description texts.
            val guide = ItemGuide(pair.first, stack, TranslationTextComponent(notification, stack.func_200301_q()), TranslationTextComponent(description, stack.func_200301_q()), *filtered.toTypedArray())

            skill.skillGuide.addGuide(guide, category)
        }
    }


    /**
     * Set a break [SkillRequirements] on the block then add a guide using that requirement
     * @param block [Block] the requirement is set on
     * @param skill [SkillBase] requires
     * @param level [Int] required level
     * @param exp [Double] exp reward
     * @param category [String] guide category.
     * The guide key will be "skill-name" + "." + category
     */
    fun addBreakRequirementWithGuide(block: Block, skill: SkillBase, level: Int, exp: Double, category: String) {
        val reqs = SkillRequirements().require(skill, level, exp)
        block.setBreakRequirement(reqs)
        addItemGuideFromRequirements(block.getStack(), reqs, "${skill.name}.$category")
    }
}
