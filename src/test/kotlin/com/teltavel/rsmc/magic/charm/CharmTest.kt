/*
 * Checks charms on jewellery. /rsmccharm accepts only a known charm on held jewellery. A homeport
 * ring teleports home and uses up durability. A worn searing ring changes the values of a posted
 * CookItemEvent, and a worn experience necklace doubles mining XP.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.CookItemEvent
import com.teltavel.rsmc.item.getCharm
import com.teltavel.rsmc.item.setCharm
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import host.Game
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.dimension.DimensionType
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class CharmTest {
    @Test
    fun `rsmccharm charms held jewellery, whose right-click takes the player home for charges`() {
        val player = Fixture.start()
        val ring = ItemLibrary.item_ring.getItem(ItemLibrary.kit_gold, ItemLibrary.kit_jade)
        player.func_184611_a(Hand.MAIN_HAND, ItemLibrary.kit_gold.bar.stack)
        // Result 0 means refused: a gold bar is not jewellery, and an unknown charm name is
        // refused as well; only the third call returns 1.
        assertEquals(0, Game.command(player, "/rsmccharm homeport"))
        player.func_184611_a(Hand.MAIN_HAND, ring)
        assertEquals(0, Game.command(player, "/rsmccharm nothing"))
        assertEquals(1, Game.command(player, "/rsmccharm homeport"))
        assertSame(Charms.charm_homeport, ring.getCharm())

        // never slept in a bed: home is the world's spawn, where the player stands
        val start = player.func_180425_c()
        Game.useItem(player, Hand.MAIN_HAND)
        // Only x and z are compared, since the teleport may land at a different height.
        assertEquals(start.func_177958_n() to start.func_177952_p(), player.func_180425_c().let { it.func_177958_n() to it.func_177952_p() })

        // jade in a ring: full power, all the way home
        player.setSpawnPoint(start.func_177982_a(40, 0, -30), true, DimensionType.field_223227_a_)
        Game.useItem(player, Hand.MAIN_HAND)
        assertEquals(start.func_177958_n() + 40, player.func_180425_c().func_177958_n())
        assertEquals(start.func_177952_p() - 30, player.func_180425_c().func_177952_p())
        assertEquals(20, ring.func_77952_i())
    }

    @Test
    fun `a worn searing charm lets cooking burn less and catch more, an experience charm doubles experience, for charges`() {
        val player = Fixture.start()
        val ring = ItemLibrary.item_ring.getItem(ItemLibrary.kit_gold, ItemLibrary.kit_topaz)
        setCharm(ring, Charms.charm_searing)
        // Placed in the mod's equipment hand slot rather than the player's hand, where the worn
        // charm is checked.
        player.rsmc.equipment.inventory.hand = ring

        val event = CookItemEvent(player, 10, 2, 40L)
        MinecraftForge.EVENT_BUS.post(event)

        // From the posted 10, 2 and 40 the handler leaves noBurn at 8, attempts doubled to 4 and
        // cooldown halved to 20, and this one cook costs the ring 5 damage.
        assertEquals(8, event.noBurn)
        assertEquals(4, event.attempts)
        assertEquals(20L, event.cooldown)
        assertEquals(5, ring.func_77952_i())

        // a worn experience charm at full power (onyx in a necklace) doubles the experience gained, for charges
        val necklace = ItemLibrary.item_necklace.getItem(ItemLibrary.kit_gold, ItemLibrary.kit_onyx)
        setCharm(necklace, Charms.charm_experience)
        player.rsmc.equipment.inventory.neck = necklace
        val mining = player.rsmc.skills[Skills.MINING]
        val xp = mining.totalExperience
        mining.addXP(100.0, player)
        // 100 XP becomes 200 gained; the 1e-6 delta absorbs floating-point rounding in the total.
        assertEquals(xp + 200.0, mining.totalExperience, 1e-6)
        assertEquals(10, necklace.func_77952_i())
    }
}
