/*
 * Checks plugin definitions end to end. One test writes every content kind and looks each up after
 * server start. One swaps the plugin folder and runs /rsmcreload. One replays a login so the
 * server sends the plugins to a client. Files go through TestPlugins, which is cleared before each
 * test and stopped after it.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.RSMCPluginMessage
import com.teltavel.rsmc.script.provider.ObjectProviders
import com.teltavel.rsmc.skill.herblore.data.Ingredients
import com.teltavel.rsmc.skill.slayer.SlayerData
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.statuseffects.StatusEffects
import com.teltavel.rsmc.trading.EntityShops
import net.minecraft.entity.EntityType
import net.minecraft.entity.merchant.villager.VillagerData
import net.minecraft.entity.merchant.villager.VillagerProfession
import net.minecraft.item.Items
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.eventbus.api.Event
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class PluginContentTest {

    /**
     * Carries a list that script handlers append to, so the test sees which handlers ran.
     */
    class PingEvent : Event() {
        val heard = mutableListOf<String>()
    }

    private val demon get() = EntityLibrary.entity_abyssal_demon

    /**
     * A drop table with a single feather entry, under the given name.
     */
    private fun table(name: String) = """{"tables": [{"name": "$name", "items": [{"item": {"id": "minecraft:feather"}}]}]}"""

    /**
     * Binds PingEvent by class name to onPing in ping.js and passes word as a script property, so
     * each plugin folder can be told apart by what it appends.
     */
    private fun pinging(word: String) = """{"eventHandlers": [{"event": "${PingEvent::class.java.name}", "function": "onPing",
        "scripts": [{"name": "ping.js", "properties": {"word": "$word"}}]}]}"""

    private fun ping() = PingEvent().also { MinecraftForge.EVENT_BUS.post(it) }.heard

    @BeforeEach
    fun clear() {
        TestPlugins.clear()
    }

    @AfterEach
    fun stop() = TestPlugins.stop()

    @Test
    fun `each definition kind adds its content at server start`() {
        // ping.js appends properties.word, which pinging sets to "all" for this folder.
        TestPlugins.write("all", "empty.js" to "", "ping.js" to "function onPing(args) { args.event.heard.add(properties.word) }",
            "content.json" to """{
              "effects": [{"name": "t_effect"}],
              "potions": [{"id": "t_potion", "script": {"name": "empty.js"}}],
              "ingredients": [{"item": "minecraft:bucket", "color": "#FF0000", "effect": "t_potion"}],
              "shops": [{"profession": "minecraft:none", "scripts": [{"name": "empty.js"}]}],
              "spells": [{"name": "t_spell"}],
              "tables": [{"name": "t_table", "items": [{"item": {"id": "minecraft:feather"}}]}],
              "pickpockets": [{"entity": "rsmc:entity_abyssal_demon", "notificationName": "Demon", "icon": {"id": "minecraft:feather"},
                               "baseChance": 0.5, "tables": [{"table": "t_table"}]}],
              "variants": [{"name": "t_variant", "entity": "rsmc:entity_abyssal_demon"}],
              "variantPatches": [{"name": "t_variant", "properties": {"patched": true}}],
              "slayerMonsters": [{"entity": "rsmc:entity_abyssal_demon"}],
              "slayerTasks": [{"id": "t_task", "displayName": "Demons", "itemIcon": {"id": "minecraft:feather"},
                               "validEntities": ["rsmc:entity_abyssal_demon"]}]
            }""",
            "events.json" to pinging("all"))

        val player = Fixture.start()

        assertNotNull(StatusEffects.getItem("t_effect"))
        assertNotNull(PotionEffects.getItem("t_potion"))
        assertEquals("t_potion", Ingredients.getItem(Items.BUCKET)!!.potionEffect.id)
        // A villager with profession NONE matches the shop defined for minecraft:none.
        val villager = EntityType.VILLAGER.create(player.field_70170_p).apply { setVillagerData(VillagerData(VillagerProfession.NONE)) }
        assertNotNull(EntityShops.findMatchingShop(villager))
        assertNotNull(MagicSpells.getItem("t_spell"))
        assertNotNull(DropTables.getItem("t_table"))
        // Pickpockets are looked up by a list of the entity type, the profession and null.
        assertNotNull(Pickpockets.getItem(listOf(demon, VillagerProfession.NONE, null)))
        // The patch set properties.patched on t_variant after the variant itself was defined.
        assertEquals(true, MobVariants.getItem("t_variant")!!.properties["patched"])
        assertNotNull(SlayerData.monsters.getItem(demon))
        assertNotNull(SlayerData.tasks.getItem("t_task"))
        // Exactly one handler ran, the one from this folder.
        assertEquals(listOf("all"), ping())
    }

    @Test
    fun `rsmcreload takes out the old plugins' content, loads the folder again and resends it`() {
        TestPlugins.write("p", "old.json" to table("t_old"), "ping.js" to "function onPing(args) { args.event.heard.add(properties.word) }",
            "events.json" to pinging("old"))
        val player = Fixture.start()
        // The folder is emptied and rewritten while the running server still holds the old
        // content.
        TestPlugins.clear()
        // The new handler appends "!" so its output cannot be mistaken for the old one's.
        TestPlugins.write("p", "new.json" to table("t_new"), "ping.js" to "function onPing(args) { args.event.heard.add(properties.word + '!') }",
            "events.json" to pinging("new"))

        Fixture.command("/rsmcreload")

        assertNull(DropTables.getItem("t_old"))
        assertNotNull(DropTables.getItem("t_new"))
        // Only "new!": the old handler was taken off the bus, not left running beside the new one.
        assertEquals(listOf("new!"), ping())
        // Counts every plugin message the channel recorded for this player, including any sent at
        // start.
        assertEquals(2, RSMCPacketHandler.channel.sentTo(player).count { it is RSMCPluginMessage })
    }

    @Test
    fun `a client receives the plugins at login and loads them, scripts included`() {
        // the script is longer than a chat string
        TestPlugins.write("p", "provider.js" to "//" + "x".repeat(40_000) + """
                var ItemStack = Java.type('net.minecraft.item.ItemStack');
                var items = Java.type('net.minecraftforge.registries.ForgeRegistries').ITEMS;
                function getDrops(args) { return [new ItemStack(items.getValue(new (Java.type('net.minecraft.util.ResourceLocation'))(properties.item)), 1)] }""",
            "table.json" to """{"tables": [{"name": "t_synced", "items": [{"script": {"name": "provider.js", "properties": {"item": "minecraft:feather"}}}]}]}""")
        ClientFixture.start()
        val player = Fixture.player
        // The player joins again from its game, which has neither the table nor the script yet (one JVM holds server and client)
        DropTables.removeItem("t_synced")
        // With the script source removed too, the drop can only succeed if the script arrives
        // again in the sent plugins.
        ObjectProviders.jsObjectProvider.removeSource("provider.js")

        // Posting the login event by hand runs the same path as a real login.
        MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedInEvent(player))

        assertEquals(2, RSMCPacketHandler.channel.sentTo(player).count { it is RSMCPluginMessage })
        // The table's only entry is the script provider, so a feather shows the resent script ran
        // with its properties.item.
        val drops = DropTables.getDrops(player, null, player.func_70681_au(), listOf(DropPicker("t_synced", 1, 1.0)))
        assertEquals(listOf(Items.FEATHER), drops.items.map { it.func_77973_b() })
    }
}
