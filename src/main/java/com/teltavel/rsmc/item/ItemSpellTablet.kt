/*
 * Implements a single-use spell tablet whose spell is the "spell" string in the stack's tag,
 * resolved through MagicSpells.getItem by getSpell. Attack time, tooltip, display name and value
 * all go through that lookup and fall back when nothing resolves. The item listing adds one tablet
 * per spell that has a tabletColor, using makeTablet to write the name. Right-clicking casts
 * through MagicUtils.useSpellTablet and consumes one tablet only when that succeeds. The init
 * block registers the item as its own value provider.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.util.NonNullList
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TextFormatting
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

class ItemSpellTablet(properties: Properties) : Item(properties), ValueProvider, RightClickAttackProvider {

    init {
        ItemValues.setValueProvider(this, this)
    }

    /**
     * The attack time is the spell's globalDelay, or 0L when the tag, key or spell yields nothing.
     */
    override fun getAttackTime(stack: ItemStack) =
            stack.func_77978_p()?.func_74779_i("spell")?.let { MagicSpells.getItem(it)?.globalDelay } ?: 0L

    override fun func_150895_a(group: ItemGroup, items: NonNullList<ItemStack>) {
        // Nothing is added unless the group check passes.
        if (!func_194125_a(group)) {
            return
        }
        // Spells with a null tabletColor get no tablet in the listing.
        MagicSpells.allItems.filter { it.tabletColor != null }.forEach {
            items.add(makeTablet(it))
        }
    }

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        if (!MagicUtils.useSpellTablet(player, getSpell(stack))) {
            // A failed cast returns pass and leaves the tablet in place.
            return stack.pass
        }
        // One tablet is removed after each successful cast.
        PlayerInventoryManager(player).consumeItem(stack, 1)
        return stack.success
    }

    @OnlyIn(Dist.CLIENT)
    override fun func_77624_a(stack: ItemStack, world: World?, tooltip: MutableList<ITextComponent>, flagIn: ITooltipFlag) {
        // Each description line becomes a blue tooltip line, and a stack with no spell adds no
        // lines.
        getSpell(stack)?.let {
            for (string in it.description) {
                tooltip.add(StringTextComponent(TextFormatting.BLUE.toString() + string))
            }
        }
    }

    override fun func_200295_i(stack: ItemStack): ITextComponent {
        // The spell's displayName fills the translation's argument, and without a spell the
        // inherited name is used.
        return getSpell(stack)?.let { TranslationTextComponent(func_77667_c(stack), it.displayName) } ?: super.func_200295_i(stack)
    }

    fun getSpell(stack: ItemStack) = stack.func_77978_p()?.func_74779_i("spell")?.let { MagicSpells.getItem(it) }

    override fun getValue(stack: ItemStack): Int {
        // The value sums each rune's value times its func_190916_E(). For example, runes of value
        // 5 with 2, and value 3 with 1, give 13. With no spell the value is 0.
        return getSpell(stack)?.runes?.sumBy { it.value * it.func_190916_E() } ?: 0
    }

    fun makeTablet(spell: MagicSpell): ItemStack {
        val stack = this.stack
        // The spell name stored here is the exact key getSpell later reads back.
        stack.func_196082_o().func_74778_a("spell", spell.name)
        return stack
    }
}
