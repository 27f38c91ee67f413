package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.skill.BlockRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.herblore.data.Ingredients
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import net.minecraft.block.Block
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.IItemProvider
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.common.util.LazyOptional

/* STACKS */

/** One of the item. */
@JvmName("stackOf")
fun IItemProvider.getStack(): ItemStack = ItemStack(this)

/**
 * The extension above is renamed stackOf on the JVM, so this one can keep the name getStack.
 */
fun getStack(item: IItemProvider): ItemStack = ItemStack(item)

/** One of the item. */
val IItemProvider.stack: ItemStack
    /**
     * The getter is renamed oneStackOf, because as getStack it would clash with the functions
     * above.
     */
    @JvmName("oneStackOf") get() = ItemStack(this)

/** [count] of the item: `log stack 3` */
@JvmName("stackOfCount")
infix fun IItemProvider.stack(count: Int): ItemStack = ItemStack(this, count)

/**
 * The infix extension is stackOfCount on the JVM, so this one can keep the name stack(item,
 * count).
 */
fun stack(item: IItemProvider, count: Int): ItemStack = ItemStack(item, count)

/* RIGHT-CLICK RESULTS */

val ItemStack.success: ActionResult<ItemStack> get() = ActionResult(ActionResultType.SUCCESS, this)
val ItemStack.fail: ActionResult<ItemStack> get() = ActionResult(ActionResultType.FAIL, this)
val ItemStack.pass: ActionResult<ItemStack> get() = ActionResult(ActionResultType.PASS, this)

/* VALUES (coins) */

/** The value of one of the item (a block: of its block item). */
var IItemProvider.value: Int
    get() = ItemValues.itemValues[func_199767_j()] ?: 0
    set(value) {
        // Items that were never set read as 0, and setting a value overwrites the earlier one.
        ItemValues.itemValues[func_199767_j()] = value
    }

/** The value of one of the stack's item: its item's own reckoning (from the tag) when it has one. */
val ItemStack.value: Int get() = ItemValues.getValue(this)

/* MESSAGES */

/** Tells the player (once, on the client) the translated message [key]. */
fun sendMessage(player: PlayerEntity, key: String, world: World) = player.sendMessage(key, world)

/**
 * Skipped unless the world check passes, so calling this from both sides shows the message once.
 */
fun LivingEntity.sendMessage(key: String, world: World) {
    if (world.field_72995_K) this.func_145747_a(TranslationTextComponent(key))
}

/** Tells the player why the item could not be used, and fails the use. */
fun sendFailureMessage(player: PlayerEntity, stack: ItemStack, key: String, world: World? = null): ActionResult<ItemStack> {
    // Falls back to the player's own world when none is given.
    player.sendFailureMessage(key, world ?: player.field_70170_p)
    return stack.fail
}

/**
 * Follows the same one-side rule as sendMessage.
 */
fun PlayerEntity.sendFailureMessage(key: String, world: World) = sendMessage(key, world)

/* CHARMS */

private const val KEY_CHARM = "charm"

/** The charm put on a piece of jewellery, if any. */
fun ItemStack.getCharm(): Charm? = func_77978_p()?.func_74779_i(KEY_CHARM)?.let { Charms[it] }

/**
 * charmOf keeps the Java name apart from the extension getCharm.
 */
@JvmName("charmOf")
fun getCharm(stack: ItemStack): Charm? = stack.getCharm()

/**
 * Stored by charm name, under the same key that getCharm reads back through Charms.
 */
fun setCharm(stack: ItemStack, charm: Charm) = stack.func_196082_o().func_74778_a(KEY_CHARM, charm.name)

/* POTION PARTS */

private val liquids = HashMap<Item, PotionMixin>()
private val herbs = HashMap<Item, PotionMixin>()

/**
 * A later put for the same item replaces the earlier mixin and returns it.
 */
fun setLiquid(item: Item, mixin: PotionMixin) = liquids.put(item, mixin)
fun setHerb(item: Item, mixin: PotionMixin) = herbs.put(item, mixin)

/** The liquid a potion is made from (water, juice). */
fun ItemStack.getLiquid(): PotionMixin? = liquids[func_77973_b()]
/** The herb a potion is made with. */
fun ItemStack.getHerb(): PotionMixin? = herbs[func_77973_b()]
/** The ingredient that gives a potion its effect. */
fun ItemStack.getIngredient(): PotionIngredient? = Ingredients.getItem(func_77973_b())

/**
 * These JvmNames keep the Java names apart from the extensions of the same name.
 */
@JvmName("liquidOf")
fun getLiquid(stack: ItemStack) = stack.getLiquid()
@JvmName("herbOf")
fun getHerb(stack: ItemStack) = stack.getHerb()
@JvmName("ingredientOf")
fun getIngredient(stack: ItemStack) = stack.getIngredient()

/* FOOD */

private val healing = HashMap<Item, Float>()

/**
 * Setting an item again replaces its amount; items never set give null, not 0.
 */
fun setHealing(item: Item, amount: Float) = healing.put(item, amount)

/** The health eating the item gives back. */
fun getHealing(item: Item): Float? = healing[item]

fun ItemStack.getHealAmount(): Float? = getHealing(func_77973_b())

/* BLOCK REQUIREMENTS (skill/BlockRequirements) */

fun getBreakRequirement(block: Block): SkillRequirements? = BlockRequirements.getBreakRequirements(block)

/**
 * breakRequirementOf avoids a clash with the Block extension below, which compiles to the same
 * signature.
 */
@JvmName("breakRequirementOf")
fun setBreakRequirement(block: Block, requirements: SkillRequirements) = BlockRequirements.setBreakRequirements(block, requirements)

fun Block.setBreakRequirement(requirements: SkillRequirements) = BlockRequirements.setBreakRequirements(this, requirements)

fun getPlaceRequirement(block: Block): SkillRequirements? = BlockRequirements.getPlaceRequirements(block)

fun setPlaceRequirement(block: Block, requirements: SkillRequirements) = BlockRequirements.setPlaceRequirement(block, requirements)

/* CAPABILITIES */

fun <T> LazyOptional<T>.orNull(): T? = if (isPresent) orElse(null) else null
