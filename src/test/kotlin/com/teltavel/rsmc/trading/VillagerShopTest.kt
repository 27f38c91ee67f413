/*
 * Tests a plugin-defined villager shop. The plugin folder is written straight to disk, and a
 * client fixture is started so both the server container and the client window can be checked. The
 * JSON binds the shop to farmers and names a script whose addStockedItems adds the iron bar's
 * registry name to the stock. Buying clicks slot 0 of the shop, selling clicks SELL_SLOT with a
 * stack on the cursor, and gold is read through player.rsmc.goldPieces.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemLibrary
import host.Game
import java.io.File
import net.minecraft.entity.EntityType
import net.minecraft.entity.merchant.villager.VillagerData
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Hand
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VillagerShopTest {
    /**
     * Deleted recursively after every test, before the fixture stops, so the plugin files do not
     * stay on disk after a failure.
     */
    private val plugin = File("./rsmc/plugins/villager-shop-test")

    @AfterEach
    fun stop() {
        plugin.deleteRecursively()
        Fixture.stop()
    }

    @Test
    fun `a villager's plugin shop sells its stock for gold and buys what it deals in`() {
        val bar = ItemLibrary.kit_iron.bar
        plugin.mkdirs()
        File(plugin, "shops.json").writeText("""{"shops": [{"profession": "minecraft:farmer", "scripts": [{"name": "bars.js"}]}]}""")
        File(plugin, "bars.js").writeText("function addStockedItems(args) { args.items.add('${bar.registryName}') }")
        // The plugin files are written before ClientFixture.start, so they are in place when the
        // fixture starts.
        ClientFixture.start()
        val player = Fixture.player
        val world = player.func_71121_q()
        val villager = EntityType.VILLAGER.create(world)
        villager.setVillagerData(VillagerData(ForgeRegistries.PROFESSIONS.getValue(ResourceLocation("minecraft:farmer"))))
        world.func_217376_c(villager)

        Game.interact(player, villager, Hand.MAIN_HAND)
        // The cast fails the test if the interaction opened anything other than a shop container.
        player.field_71070_bA as ContainerShop
        assertTrue(ClientFixture.window() is ContainerShop)
        // the iron bar's value, derived from the iron ore's base value
        val price = bar.value
        assertEquals(17, price)
        // Gold for exactly one bar, so the second buy click finds too little and buys nothing.
        player.rsmc.goldPieces = price

        // buying: once, then the gold has run out
        repeat(2) { Game.clickSlot(player, 0, 0, ClickType.PICKUP) }
        assertEquals(0, player.rsmc.goldPieces)
        // Sums bar counts over all main inventory stacks, expecting the single bought bar.
        assertEquals(1, player.field_71071_by.field_70462_a.filter { it.func_77973_b() == bar }.sumOf { it.func_190916_E() })

        // selling what the cursor holds: a bar is bought back, a feather is not
        player.field_71071_by.func_70437_b(bar stack 2)
        Game.clickSlot(player, ContainerShop.SELL_SLOT, 0, ClickType.PICKUP)
        assertEquals(price * 2, player.rsmc.goldPieces)
        assertTrue(player.field_71071_by.func_70445_o().func_190926_b())
        player.field_71071_by.func_70437_b(ItemStack(Items.FEATHER))
        Game.clickSlot(player, ContainerShop.SELL_SLOT, 0, ClickType.PICKUP)
        // The shop does not deal in feathers, so gold stays at 34 and the feather stays on the
        // cursor.
        assertEquals(price * 2, player.rsmc.goldPieces)
        assertEquals(Items.FEATHER, player.field_71071_by.func_70445_o().func_77973_b())
    }
}
