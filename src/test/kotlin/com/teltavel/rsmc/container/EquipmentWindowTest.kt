/*
 * Opens the equipment container on the server with OpenEquipmentScreen.handleServer and drives it
 * with slot clicks. It checks that the client screen's size covers every slot and that gloves are
 * gated by level. It also checks that a mantle goes in the cape slot and that a style button
 * changes the fighting style. Clicking a bowstring onto an unstrung bow must give a strung bow and
 * Fletching XP, and closing the container must send a player data message. Defence and Magic
 * levels raised along the way stay raised for the later steps. The fixture is stopped after each
 * test.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.ClientFixture.field
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.OpenEquipmentScreen
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.RSMCPlayerDataMessage
import com.teltavel.rsmc.screen.ScreenContainer
import com.teltavel.rsmc.skill.Skills
import host.Game
import net.minecraft.client.Minecraft
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.Items
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EquipmentWindowTest {
    @AfterEach
    fun stop() = Fixture.stop()

    // ContainerEquipment: 0 cape, 1 gloves, 2 neck, 3 hand, 4 ammo, 5-9 vanilla armour, 10 held item, 11-46 inventory, 47/48 style buttons
    @Test
    fun `the screen holds every slot, wear gloves by level and a cape, switch style, combine items, closing sends the data`() {
        ClientFixture.start()
        val player = Fixture.player
        OpenEquipmentScreen.handleServer(OpenEquipmentScreen, player)
        val container = player.field_71070_bA as ContainerEquipment
        val inventory = player.field_71071_by

        // the screen holds every slot of its window, the lowest too: a click outside it would throw the held stack
        val screen = Minecraft.func_71410_x().field_71462_r as ScreenContainer<*>
        // The screen's private width and height fields are read by name through
        // ClientFixture.field.
        val (width, height) = listOf("field_146999_f", "field_147000_g").map { screen.field(it) as Int }
        // Slots are taken as 16 pixels square. A slot fits when its x + 16 is within the width and
        // its y + 16 is within the height.
        assertTrue((ClientFixture.window() as ContainerEquipment).field_75151_b.all { it.field_75223_e + 16 <= width && it.field_75221_f + 16 <= height })

        // rune gauntlets need more Defence than a new player has
        inventory.func_70437_b(ItemLibrary.kit_rune.gauntlets stack 1)
        // The same click on slot 1 is made twice. At a new player's Defence it leaves the gloves
        // slot empty, and after Defence is set to 99 it fills the slot. This shows that the level
        // decides.
        Game.clickSlot(player, 1, 0, ClickType.PICKUP)
        assertTrue(container.equipment.inventory.gloves.func_190926_b())
        player.rsmc.skills.getSkill(Skills.DEFENCE).setCurrentLevel(99)
        Game.clickSlot(player, 1, 0, ClickType.PICKUP)
        assertEquals(ItemLibrary.kit_rune.gauntlets, container.equipment.inventory.gloves.func_77973_b())

        // a mantle is a cape: it goes in the cape slot
        player.rsmc.skills.getSkill(Skills.MAGIC).setCurrentLevel(99)
        inventory.func_70437_b(ItemLibrary.kit_ruby.mantle stack 1)
        Game.clickSlot(player, 0, 0, ClickType.PICKUP)
        assertEquals(ItemLibrary.kit_ruby.mantle, container.equipment.inventory.cape.func_77973_b())

        val style = container.equipment.fightingStyle
        // Slot 48 is one of the two style buttons. The test only checks that the style changed,
        // not which style it became.
        Game.clickSlot(player, 48, 0, ClickType.PICKUP)
        assertNotEquals(style, container.equipment.fightingStyle)

        // a bowstring clicked onto an unstrung shortbow strings it, with Fletching XP
        inventory.func_70299_a(9, ItemLibrary.kit_wood_common.unstrung_shortbow stack 1)
        inventory.func_70437_b(ItemLibrary.item_bowstring stack 1)
        val xp = player.rsmc.skills.getSkill(Skills.FLETCHING).totalExperience
        Game.clickSlot(player, 11, 0, ClickType.PICKUP)
        assertTrue(inventory.func_70445_o().func_190926_b())
        // The cursor must end up empty, and the strung shortbow is searched for across all 36
        // inventory slots, so its exact slot does not matter.
        assertTrue((0 until 36).any { inventory.func_70301_a(it).func_77973_b() == ItemLibrary.kit_wood_common.shortbow })
        assertTrue(player.rsmc.skills.getSkill(Skills.FLETCHING).totalExperience > xp)

        // Clearing the sent packets first means the check after closing sees only messages sent by
        // the close.
        RSMCPacketHandler.channel.clearSent()
        container.func_75134_a(player)
        assertTrue(RSMCPacketHandler.channel.sentTo(player).any { it is RSMCPlayerDataMessage })
    }
}
