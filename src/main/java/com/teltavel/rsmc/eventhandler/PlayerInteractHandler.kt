/*
 * Routes Forge player interaction events to the mod's gameplay features. Right-clicking a block
 * tries world recipes, and right-clicking an item tries eating food and then a special attack.
 * Clicking an entity goes to pickpocketing when func_70093_af holds; otherwise it goes to
 * player-to-player trading and then villager shops, while armor stands get their arms bit set.
 * Player trades use a two-step handshake kept in the shared playerTrades set: the first click
 * records a request with an expiry, and a matching click from the receiver before that expiry
 * opens paired trading screens and deletes the request. Several handlers return early when
 * field_72995_K is set, so their side effects run on one side only.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.container.ContainerTrading
import com.teltavel.rsmc.container.inventory.InventoryTrading
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.PickpocketEvent
import com.teltavel.rsmc.item.getHealAmount
import com.teltavel.rsmc.packets.SetSpecialState
import com.teltavel.rsmc.recipe.world.WorldRecipes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.specialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackHelper
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import com.teltavel.rsmc.skill.thieving.Pickpocket
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import java.util.HashSet
import java.util.UUID

import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or

import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.ArmorStandEntity
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.entity.merchant.villager.VillagerProfession
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.NetworkHooks

object PlayerInteractHandler {

    @SubscribeEvent
    fun onPlayerInteract(event: PlayerInteractEvent.LeftClickBlock) {
    }

    @SubscribeEvent
    fun onPlayerInteract(event: PlayerInteractEvent.RightClickBlock) {
        // Forge fires this once per hand, so handling only the main hand keeps one click from
        // trying a recipe twice.
        if (event.hand != Hand.MAIN_HAND) return
        val world = event.world
        val pos = event.pos
        val itemStack = event.itemStack
        val playerEntity = event.player

        if (world.field_72995_K) return // Server only

        WorldRecipes.tryApply(world, pos, itemStack, playerEntity)
    }
    @SubscribeEvent
    fun onPlayerInteract(event: PlayerInteractEvent.RightClickItem) {
        val player = event.player
        val itemStack = player.func_184586_b(event.hand)

        // Food wins: a stack with a heal amount is never checked for a special attack, even when
        // eating is refused.
        if (tryEatFood(itemStack, player)) return

        if (tryUseSpecial(player, itemStack)) return
    }

    /**
     * Returns false when the special state is INACTIVE or the stack has no usable special attack.
     * When field_72995_K is set it returns true without acting. Otherwise the attack runs only if
     * onRightClick accepts it, and the state is then reset to INACTIVE either way, so an armed
     * special lasts for one right click whether or not it fired.
     */
    private fun tryUseSpecial(player: PlayerEntity, itemStack: ItemStack): Boolean {
        if (player.rsmc.specialState == SpecialAttackState.INACTIVE) return false
        val specialAttack = itemStack.specialAttack?.takeIf {
            it.canUse(player)
        } ?: return false

        if (player.field_70170_p.field_72995_K) return true
        if (specialAttack.onRightClick(player)) {
            SpecialAttackHelper.useAttack(player, specialAttack)
        }
        SetSpecialState.toggle(player, SpecialAttackState.INACTIVE)
        return true
    }

    /**
     * Returns false only for stacks without a heal amount, so any food stack consumes the click
     * even when nothing is eaten. Eating is refused when func_110143_aJ is at least
     * func_110138_aP, or when useCooldown with the lastAttack key and 36 returns true. Otherwise
     * one item is taken from the stack before healing by the heal amount.
     */
    private fun tryEatFood(itemStack: ItemStack, player: PlayerEntity): Boolean {
        val healAmount = itemStack.getHealAmount() ?: return false
        if (player.func_110143_aJ() >= player.func_110138_aP()) return true
        if (player.useCooldown("lastAttack", 36L)) return true

        PlayerInventoryManager(player).consumeItem(itemStack, 1)
        player.func_70691_i(healAmount)
        return true
    }

    @SubscribeEvent
    fun onPlayerInteract(event: PlayerInteractEvent.EntityInteract) {
        // A cancel set by an earlier handler stops every branch below.
        if (event.isCanceled) return
        val player = event.player
        // tryPlayerTrade returns false only when the target is not a player, so only non-player
        // targets fall through to villager shops.
        if (player.func_70093_af()) {
            tryPickpocket(event)
        } else if (!tryPlayerTrade(event)) {
            tryTrade(event)
        }
    }

    @SubscribeEvent
    fun onPlayerInteractSpecific(event: PlayerInteractEvent.EntityInteractSpecific) {
        updateArms(event)
    }

    /**
     * Only armor stands clicked with an item whose equipmentSlot is MAINHAND or OFFHAND are
     * changed, and the arms bit is only ever set here, never cleared.
     */
    private fun updateArms(event: PlayerInteractEvent.EntityInteractSpecific) {
        val armorStand = event.target as? ArmorStandEntity ?: return
        val itemInHand = event.itemStack
        val slot = itemInHand.equipmentSlot ?: return

        if (slot != EquipmentSlotType.MAINHAND && slot != EquipmentSlotType.OFFHAND) {
            return
        }
        val dataManager = armorStand.func_184212_Q()
        val value = dataManager.func_187225_a(ArmorStandEntity.field_184801_a)

        // Bit 0x04 of the armor stand status shows its arms
        dataManager.func_187227_b(ArmorStandEntity.field_184801_a, value.updateBit(0x04, true))
    }

    /**
     * Sets or clears the given bits; for example, 0x01 with bit 0x04 and true gives 0x05, and 0x05
     * with false gives 0x01.
     */
    private fun Byte.updateBit(bit: Byte, value: Boolean): Byte {
        return if (value) (this or bit) else (this and bit.inv())
    }

    /**
     * Tries the key of entity type, profession and custom name first, then the same key with a
     * null name, so a named entry overrides the generic one. Non-villagers use field_221151_a as
     * their profession.
     */
    private fun getPickpocket(target: Entity): Pickpocket? {
        val entityType = target.func_200600_R()
        val profession = (target as? VillagerEntity)?.func_213700_eh()?.func_221130_b()
            ?: VillagerProfession.field_221151_a
        val name = target.func_200201_e()?.func_150254_d()
        val withName = Pickpockets.getItem(listOf(entityType, profession, name))
        if (withName != null) return withName

        return Pickpockets.getItem(listOf(entityType, profession, null))
    }

    /**
     * The event is cancelled as soon as an entry matches, even for the off hand, so default
     * handling is suppressed for both hands while only the main hand goes on. Every path past the
     * match returns true, including failed requirements and an active cooldown.
     */
    private fun tryPickpocket(event: PlayerInteractEvent.EntityInteract): Boolean {
        val player = event.player
        val target = event.target as? LivingEntity ?: return false
        val pickpocket = getPickpocket(target) ?: return false
        event.isCanceled = true

        if (event.hand == Hand.OFF_HAND) return false
        if (!pickpocket.requirements.checkAndNotify(player)) return true

        val now = player.field_70170_p.func_82737_E()
        // While lastPickpocket is still in the future, no event is posted. Otherwise the event
        // starts with the thieving skill's getCooldown(80), and the cooldown is read back from the
        // event after posting. Only an uncancelled event stores now plus that value; with now at
        // 1000 and 80, attempts stay blocked while now is below 1080.
        val pickpocketEvent = if (player.getCooldown("lastPickpocket") > now) {
            null
        } else {
            val posted = PickpocketEvent(player, target, player.rsmc.skills[Skills.THIEVING].getCooldown(80))
            if (MinecraftForge.EVENT_BUS.post(posted)) {
                null
            } else {
                player.setCooldown("lastPickpocket", now + posted.cooldown)
                posted
            }
        }
        pickpocketEvent ?: return true
        // The cooldown and event run on both sides, but doPickpocket runs only when field_72995_K
        // is false.
        if (!event.world.field_72995_K) pickpocket.doPickpocket(player, target)
        return true
    }

    /**
     * Always returns true, so a player target never reaches the shop path. A live response from
     * the target opens two ContainerTrading screens that share the same two InventoryTrading
     * objects in swapped order, then removes the response. A live request from this player is left
     * alone, so repeated clicks send no new messages. An expired one is replaced by a new request
     * that expires 600 later; one made at 1000 can be accepted up to and including 1600.
     */
    private fun tryPlayerTrade(player: PlayerEntity, target: PlayerEntity, world: World): Boolean {
        if (world.field_72995_K) return true

        val currentTime = world.func_82737_E()
        val response = playerTrades.find { it.requester == target.func_110124_au() && it.receiver == player.func_110124_au() }
        if (response != null && response.expirationTime >= currentTime) {
            val yourOffer = InventoryTrading(player)
            val theirOffer = InventoryTrading(target)
            NetworkHooks.openGui(
                player as ServerPlayerEntity,
                TradeContainerSupplier(yourOffer, theirOffer),
                PlayerInteractHandlerTryPlayerTradeClosure(target)
            )
            NetworkHooks.openGui(
                target as ServerPlayerEntity,
                TradeContainerSupplier(theirOffer, yourOffer),
                PlayerInteractHandlerTryPlayerTradeClosure2(player)
            )
            playerTrades.remove(response)
            return true
        }

        val request = playerTrades.find { it.requester == player.func_110124_au() && it.receiver == target.func_110124_au() }
        if (request != null && request.expirationTime >= currentTime) {
            return true
        }

        if (request != null) playerTrades.remove(request)
        player.func_145747_a(TranslationTextComponent("info.player.trade.request", target.func_145748_c_()))
        target.func_145747_a(TranslationTextComponent("info.player.trade.receive", player.func_145748_c_()))

        playerTrades.add(PlayerTrade(player.func_110124_au(), target.func_110124_au(), currentTime + 600))
        return true
    }

    private fun tryPlayerTrade(event: PlayerInteractEvent.EntityInteract): Boolean {
        val player = event.player
        val target = event.target as? PlayerEntity ?: return false
        return tryPlayerTrade(player, target, event.world)
    }

    /**
     * Entries leave only when accepted or re-requested after expiry, and every lookup scans the
     * whole set.
     */
    private val playerTrades: HashSet<PlayerTrade> = HashSet()

    /**
     * Equality covers all three fields, so removal passes the instance that was found rather than
     * building a new key.
     */
    private data class PlayerTrade(val requester: UUID, val receiver: UUID, val expirationTime: Long)

    /**
     * Each player's menu gets their own offer as yourOffer and the partner's offer as theirOffer.
     */
    private class TradeContainerSupplier(val yourOffer: InventoryTrading, val theirOffer: InventoryTrading) : INamedContainerProvider {
        override fun createMenu(windowId: Int, playerInventory: PlayerInventory, player: PlayerEntity): Container {
            return ContainerTrading(windowId, playerInventory, yourOffer, theirOffer)
        }

        override fun func_145748_c_(): ITextComponent {
            return TranslationTextComponent("gui.trade.player")
        }
    }

    /**
     * Every villager that reaches here has its event cancelled, including off-hand clicks and
     * villagers without a matching shop. Once a shop matches, it returns true on both sides, but
     * the screen opens only when field_72995_K is false, which the cast to ServerPlayerEntity
     * relies on.
     */
    private fun tryTrade(event: PlayerInteractEvent.EntityInteract): Boolean {
        val player = event.player
        val villager = event.target as? VillagerEntity ?: return false
        event.isCanceled = true
        if (event.hand == Hand.OFF_HAND) return false
        EntityShops.findMatchingShop(villager) ?: return false
        if (villager.field_70170_p.field_72995_K) return true

        NetworkHooks.openGui(
            player as ServerPlayerEntity,
            ShopContainerProvider(villager.func_145782_y()),
            PlayerInteractHandlerTryTradeClosure(villager)
        )

        return true
    }

    /**
     * Carries only the villager's func_145782_y id into ContainerShop; the shop matched in
     * tryTrade is not passed along.
     */
    private class ShopContainerProvider(private val entityId: Int) : INamedContainerProvider {
        override fun createMenu(windowId: Int, playerInventory: PlayerInventory, playerEntity: PlayerEntity): Container {
            return ContainerShop(windowId, playerInventory, entityId)
        }

        override fun func_145748_c_(): ITextComponent {
            return TranslationTextComponent("gui.shop")
        }
    }
}
