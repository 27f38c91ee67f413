/*
 * Stores each SkillData's level with a translated guide description, built from the skill's
 * display name and that level, in the supplied map keyed by skill base.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.api.AbstractSkillBase
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

internal class ItemLibraryRegisterGuidesClosure(
    private val mapped: HashMap<AbstractSkillBase<*>, Pair<Int, ITextComponent>>
) : (SkillData) -> Unit {

    override fun invoke(skillData: SkillData) {
        // A second SkillData with the same skill base overwrites the earlier entry.
        mapped[skillData.skillBase] = skillData.level to TranslationTextComponent("guide.require_other.description",
            skillData.skillBase.displayName, skillData.level
        )
    }

}
