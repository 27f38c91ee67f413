/*
 * Defines a multi-dose potion item whose effect, color and potencies are stored in its NBT tag
 * rather than in the item type. makePotion builds a stack from a liquid, a herb and an ingredient:
 * the ingredient picks the effect, all three blend into the color, and the liquid and herb add up
 * the potencies. It also stores the registry names of the inputs so getValue can price the potion
 * later. Drinking goes through processItemUse, which posts a UsePotionEvent, checks the
 * "lastAttack" cooldown, runs an effect callback and on success hands the stack to useDose.
 * Tooltip and display name read the same tag through getEffect.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.skill.UsePotionEvent
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.potion.PotionEffect
import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.scripts.wrapped.BooleanMessageResult
import com.teltavel.rsmc.skill.herblore.data.Ingredients
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.client.Minecraft
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TextFormatting
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.registries.ForgeRegistries

/**
 * Each dose used turns one potion into oneLessDose; transferTag decides whether that item keeps
 * the effect tag, and doses scales the value in getValue.
 */
class ItemPotion(
        properties: Properties,
        private val doses: Int,
        private val oneLessDose: Item,
        private val transferTag: Boolean = true
): Item(properties), ValueProvider {
    init {
        // this item computes its own value from its tag
        ItemValues.setValueProvider(this, this)
    }

    /**
     * Returns the stack that should now be in the hand.
     */
    private fun useDose(stack: ItemStack, player: PlayerEntity): ItemStack {
        val nextPotion = ItemStack(oneLessDose)

        if(transferTag)
            nextPotion.tag = stack.tag?.copy()

        // A single potion is replaced outright by the next dose item.
        if(stack.count == 1)
            return nextPotion

        // From a larger stack one potion is removed, and its next-dose item goes into the
        // inventory instead.
        stack.count--
        PlayerInventoryManager(player).addItem(nextPotion)

        return stack
    }

    override fun fillItemGroup(group: ItemGroup, items: NonNullList<ItemStack>) {
        if(!isInGroup(group))
            return

        // Creative listings use one fixed liquid and herb, so only the ingredient differs, giving
        // one potion per ingredient ordered by effect name.
        val liquid = ItemStack(ItemLibrary.kit_coconut.liquid)
        val herb = ItemStack(ItemLibrary.kit_fellstalk.clean)

        for(ingredient in Ingredients.allItems.sortedBy { it.potionEffect.name }) {
            val potion = ItemLibrary.item_potion_4.makePotion(liquid, herb, ItemStack(ingredient.item))

            // Skips ingredients that makePotion cannot resolve, because they come back as an empty
            // stack.
            if(!potion.isEmpty)
                items.add(potion)
        }
    }

    private fun getEffect(stack: ItemStack): PotionEffectInstance? {
        // A stack with no tag or an unknown effect id has no effect, and every caller treats that
        // as a plain item.
        val tag = stack.tag ?: return null
        val effect = PotionEffects.getItem(tag.getString(KEY_EFFECT)) ?: return null

        return PotionEffectInstance(
                effect,
                tag.getInt(KEY_STATIC_POTENCY),
                tag.getDouble(KEY_DYNAMIC_POTENCY))
    }

    private fun processItemUse(
            world: World,
            player: PlayerEntity,
            stack: ItemStack,
            callback: (potion: PotionEffectInstance, entity: EntityWrapper, world: WorldWrapper) -> BooleanMessageResult): ActionResult<ItemStack> {
        val instance = getEffect(stack) ?: return stack.fail

        val event = UsePotionEvent(
                player,
                stack,
                instance,
                player.rsmc.equipment.fightingStyle.getAttackTime(48L)
        )
        // post returns true when a listener cancels, which ends the use before any cooldown is
        // spent.
        if(MinecraftForge.EVENT_BUS.post(event))
            return stack.fail

        // The event's cooldown, which may have been changed by listeners, is charged to the same
        // "lastAttack" timer, and the use fails when useCooldown returns true.
        if(player.useCooldown("lastAttack", event.cooldown))
            return stack.fail

        val (success, message) = callback(instance, player.getWrapped(), WorldWrapper(world))
        // The callback runs on both sides, but its message is sent only on the client.
        if(message != null && world.isRemote)
            player.sendMessage(message)

        if(!success)
            return stack.fail

        return useDose(stack, player).success
    }

    override fun onItemUse(context: ItemUseContext): ActionResultType {
        val player = context.player ?: return ActionResultType.FAIL

        // Non-sneaking use on a block passes so that onItemRightClick handles it; the two paths
        // split on sneaking and never both run.
        if(!player.isSneaking)
            return ActionResultType.PASS

        val world = context.world
        val stack = context.item

        val result = processItemUse(world, player, stack, ItemPotionOnItemUseResultClosure(context))
        // ActionResultType carries no stack, so the dose-reduced stack is written back to the hand
        // here.
        player.setHeldItem(context.hand, result.result)
        return result.type
    }

    override fun onItemRightClick(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)
        if(player.isSneaking)
            return stack.fail

        return processItemUse(world, player, stack, ItemPotionOnItemRightClickClosure)
    }

    @OnlyIn(Dist.CLIENT)
    override fun addInformation(stack: ItemStack, world: World?, tooltip: MutableList<ITextComponent>, flagIn: ITooltipFlag) {
        val instance = getEffect(stack)

        if(instance != null) {
            val effect = instance.effect

            for(string in effect.getDescription(instance, Minecraft.getInstance().player.getWrapped()))
                tooltip.add(StringTextComponent(TextFormatting.DARK_GREEN.toString() + string))
        }
    }

    override fun getDisplayName(stack: ItemStack): ITextComponent {
        val instance = getEffect(stack)

        if(instance != null)
            // The effect name fills the format argument of the translation key.
            return TranslationTextComponent(getTranslationKey(stack), instance.effect.name)

        return super.getDisplayName(stack)
    }

    private fun getItemValue(tag: CompoundNBT, key: String): Int {
        // A stored name that is not a registered item adds 0 to the value.
        val item = ForgeRegistries.ITEMS.getValue(ResourceLocation(tag.getString(key))) ?: return 0

        return item.value
    }

    override fun getValue(stack: ItemStack): Int {
        val tag = stack.tag ?: return 0

        val liquidValue = getItemValue(tag, KEY_LIQUID)
        val herbValue = getItemValue(tag, KEY_HERB)
        val ingredientValue = getItemValue(tag, KEY_INGREDIENT)

        // Integer steps truncate in turn: inputs worth 100 at 4 doses give 100*9=900, /10=90,
        // *4=360, /3=120.
        return (liquidValue + herbValue + ingredientValue) * 9 / 10 * doses / 3
    }

    fun makePotion(liquid: ItemStack, herb: ItemStack, ingredient: ItemStack): ItemStack {
        // If any input is not a valid liquid, herb or ingredient, the result is an empty stack.
        val liquidMixin = liquid.getLiquid() ?: return ItemStack.EMPTY
        val herbMixin = herb.getHerb() ?: return ItemStack.EMPTY
        val ingredientMixin = ingredient.getIngredient() ?: return ItemStack.EMPTY

        val stack = makePotion(liquidMixin, herbMixin, ingredientMixin)

        // The input names are added after the effect data, on the same tag.
        val tag = stack.getOrCreateTag()

        tag.setItem(KEY_LIQUID, liquid)
        tag.setItem(KEY_HERB, herb)
        tag.setItem(KEY_INGREDIENT, ingredient)

        return stack
    }

    /**
     * Only the item's registry name is stored, which getItemValue later looks up again.
     */
    private fun CompoundNBT.setItem(key: String, stack: ItemStack) {
        this.putString(key, stack.item.registryName.toString())
    }

    private fun makePotion(liquid: PotionMixin, herb: PotionMixin, ingredient: PotionIngredient): ItemStack {
        // colors
        val liquidColor = liquid.color
        val herbColor = herb.color
        val ingredientColor = ingredient.color

        // Each of the three 8-bit channels is blended on its own, using the shift of its position
        // in 0xRRGGBB.
        val r = getComponent(liquidColor, herbColor, ingredientColor, 16)
        val g = getComponent(liquidColor, herbColor, ingredientColor, 8)
        val b = getComponent(liquidColor, herbColor, ingredientColor, 0)
        // Each channel is a weighted average of values up to 255, so it stays under 256 and the
        // shifted parts cannot overlap.
        val color = (r shl 16) + (g shl 8) + b

        // potions
        val effect = ingredient.potionEffect
        // The ingredient only gives the effect and the color; potency comes from the liquid and
        // the herb.
        val staticPotency = liquid.staticPotency + herb.staticPotency
        val dynamicPotency = liquid.dynamicPotency + herb.dynamicPotency

        return makePotion(effect, color, staticPotency, dynamicPotency)
    }

    private fun makePotion(
            effect: PotionEffect,
            color: Int,
            staticPotency: Int,
            dynamicPotency: Double
    ): ItemStack {
        val stack = ItemStack(this)

        val tag = stack.getOrCreateTag()
        tag.putString(KEY_EFFECT, effect.id)
        tag.putInt(KEY_COLOR, color)
        tag.putInt(KEY_STATIC_POTENCY, staticPotency)
        tag.putDouble(KEY_DYNAMIC_POTENCY, dynamicPotency)

        return stack
    }

    private fun getComponent(liquidColor: Int, herbColor: Int, ingredientColor: Int, shift: Int): Int {
        // With an ingredient channel of 200, a liquid channel of 40 and a herb channel of 0, the
        // sum is 5*200 + 2*40 + 1*0 = 1080, and 1080/8 = 135.
        val weighted = (
                COMPONENT_HERB * ((herbColor shr shift) and 255) +
                        COMPONENT_INGREDIENT * ((ingredientColor shr shift) and 255) +
                        COMPONENT_LIQUID * ((liquidColor shr shift) and 255)
                )

        return weighted / COMPONENT_TOTAL
    }

    companion object {
        private const val KEY_EFFECT = "effectName"
        private const val KEY_COLOR = "color"
        /**
         * Both potency keys are read back by getEffect to rebuild the PotionEffectInstance.
         */
        const val KEY_STATIC_POTENCY = "staticPotency"
        const val KEY_DYNAMIC_POTENCY = "dynamicPotency"
        // item values
        private const val KEY_LIQUID = "liquid"
        private const val KEY_HERB = "herb"
        private const val KEY_INGREDIENT = "ingredient"
        // composition amounts
        private const val COMPONENT_INGREDIENT = 5
        private const val COMPONENT_LIQUID = 2
        private const val COMPONENT_HERB = 1
        /**
         * The weights add up to 8, so the ingredient sets 5/8 of each color channel.
         */
        private const val COMPONENT_TOTAL = COMPONENT_INGREDIENT + COMPONENT_LIQUID + COMPONENT_HERB
    }
}
