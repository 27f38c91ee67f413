/*
 * Converts a spell definition into a MagicSpell and registers it with MagicSpells under its name.
 * addItem fills defaults for missing fields, gathers skill requirements and non-skipped rune
 * stacks, and turns millisecond delays into ticks. removeItem removes the spell by the same name.
 */
package com.teltavel.rsmc.plugins.json.spell

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.plugins.json.common.SoundDataDef
import com.teltavel.rsmc.plugins.json.common.WeightedColorDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.skill.SkillRequirements
import java.awt.Color
import net.minecraft.item.ItemStack

class SpellDef(
    val name: String,
    val displayName: String?,
    val description: Array<String>?,
    val spellBookName: String?,
    val globalDelay: Long?,
    val spellDelay: Long?,
    val size: Double?,
    val requirements: Array<SkillDef>?,
    val useCombat: Boolean?,
    val runes: Array<ItemStackDef>?,
    val projectile: ProjectileDataDef?,
    val tabletColor: String?,
    val canPlayerUse: Boolean?,
    val sound: SoundDataDef?,
    val icon: String?,
    val colors: Array<WeightedColorDef>?,
    val scripts: Array<ScriptDef>?
) : PluginDef {

    override fun addItem() {
        val req = SkillRequirements()
        // Requirements whose getSkillData returns null are skipped.
        requirements?.mapNotNull { it.getSkillData() }?.forEach { req.require(it) }

        // The tick conversion uses integer division, so 3000 ms gives 60 ticks and 1049 ms gives
        // 20. A missing global delay means 60 ticks, and a missing spell delay reuses the global
        // value.
        val globalTicks = globalDelay?.ticks ?: 60L
        val spellTicks = spellDelay?.ticks ?: globalTicks

        // tabletColor goes through Color.decode, which throws NumberFormatException on malformed
        // text. The rgb value carries full alpha, so "#FF0000" gives -65536.
        val magicSpell = MagicSpell(
            name,
            displayName ?: name,
            description?.toList() ?: emptyList(),
            spellBookName ?: "Standard",
            globalTicks,
            spellTicks,
            size ?: 2.0,
            req,
            // Without an explicit setting, non-friendly projectiles count as combat
            useCombat ?: projectile?.projectile?.isFriendly?.not() ?: false,
            getRuneList(),
            projectile?.projectile,
            tabletColor?.let { Color.decode(it) }?.rgb,
            canPlayerUse ?: true,
            sound?.getSound(),
            icon,
            colors.resolve(),
            scripts.resolve(ObjectTransformers.spells)
        )

        MagicSpells.addSpell(name, magicSpell)
    }

    /**
     * Keeps the runes in their original order and leaves out stacks for which func_190926_b is
     * true. It returns an empty list when runes is null.
     */
    private fun getRuneList(): List<ItemStack> {
        val runes = runes ?: return emptyList()
        val ret = ArrayList<ItemStack>()
        for (rune in runes) {
            val stack = rune.itemStack
            if (!stack.func_190926_b()) {
                ret.add(stack)
            }
        }
        return ret
    }

    override fun removeItem() {
        MagicSpells.removeSpell(name)
    }

    // Converts milliseconds to game ticks
    private val Long.ticks: Long
        get() = this * 20 / 1000
}
