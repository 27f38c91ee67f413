/*
 * A plugin defines one potion, mend, and an ingredient tying the uncharged orb to it. The test
 * then mixes water, clean guam and the orb into a four-dose potion and checks its value. It drinks
 * one dose, sees the attack cooldown block a second drink, and finally pours a dose onto stone
 * while sneaking.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.TestPlugins
import host.Game
import net.minecraft.block.Blocks
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class ItemPotionTest {
    @Test
    fun `a potion mixed from its parts is drunk a dose at a time and poured on a block while sneaking`() {
        TestPlugins.clear()
        // onConsume heals by the instance's staticPotency and onUse sets the clicked block to air;
        // the later health and block assertions depend on both.
        TestPlugins.write("potions", "defs.json" to """{"potions": [{"id": "mend", "name": "Mending", "script": {"name": "mend.js"}}],
                "ingredients": [{"item": "rsmc:item_orb_uncharged", "color": "#00FF00", "effect": "mend"}]}""",
            "mend.js" to """
                function onConsume(args) { args.consumer.heal(args.instance.staticPotency); return {success: true} }
                function onUse(args) { args.world.setBlock(args.x, args.y, args.z, 'minecraft:air'); return true }""")
        val player = Fixture.start()
        Game.command(player, "/rsmclevel Player constitution 10")
        val world = player.field_70170_p

        val water = ItemLibrary.item_liquid_water.stack
        val herb = ItemLibrary.kit_guam.clean.stack
        val orb = ItemLibrary.item_orb_uncharged.stack
        val potion = ItemLibrary.item_potion_4.makePotion(water, herb, orb)
        assertSame(ItemLibrary.item_potion_4, potion.func_77973_b())
        // worth 9/10 of its parts (the shipped base values: guam 3, uncharged orb 100), by the doses left of 3
        assertEquals((3 + 100) * 9 / 10 * 4 / 3, potion.value)

        // a world some time after its start, so that a first potion is not on cooldown
        repeat(50) { Game.tick(world) }
        // Health is pinned at 10 so the single dose's heal is measured from a known start.
        player.func_70606_j(10f)
        player.func_184611_a(Hand.MAIN_HAND, potion)
        Game.useItem(player, Hand.MAIN_HAND)
        // guam potency 1 + water 0
        assertEquals(11f, player.func_110143_aJ())
        val drunk = player.func_184586_b(Hand.MAIN_HAND)
        assertSame(ItemLibrary.item_potion_3, drunk.func_77973_b())
        // Drinking stamps lastAttack with the current world time, so the next use in the same tick
        // drinks nothing.
        assertEquals(world.func_82737_E(), player.getCooldown("lastAttack"))
        // on cooldown: no dose drunk
        Game.useItem(player, Hand.MAIN_HAND)
        assertSame(ItemLibrary.item_potion_3, player.func_184586_b(Hand.MAIN_HAND).func_77973_b())

        val pos = BlockPos(3, 64, 3)
        world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P())
        // With lastAttack cleared and the player sneaking, the click goes to the potion's onUse on
        // the block instead of to drinking.
        player.setCooldown("lastAttack", 0)
        player.func_70095_a(true)
        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        assertSame(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c())
        // Pouring also uses up a dose, so the former four-dose potion is now the two-dose item.
        assertSame(ItemLibrary.item_potion_2, player.func_184586_b(Hand.MAIN_HAND).func_77973_b())
        TestPlugins.stop()
    }
}
