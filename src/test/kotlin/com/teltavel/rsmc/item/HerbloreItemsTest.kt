/*
 * Drives two Herblore item uses through Game.useItem on a fixture player. Juicing held fruit needs
 * water and turns fruit plus water into juice; cleaning turns one grimy herb into a clean one.
 * Both uses give Herblore experience and start a cooldown that refuses the next use.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import host.Game
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HerbloreItemsTest {
    @Test
    fun `fruit is juiced only with water, for Herblore XP, then waits its cooldown`() {
        val player = Fixture.start()
        val herblore = player.rsmc.skills.getSkill(Skills.HERBLORE)
        herblore.setCurrentLevel(20)
        val inventory = PlayerInventoryManager(player)
        val kit = ItemLibrary.kit_apple
        player.func_184611_a(Hand.MAIN_HAND, kit.harvest.stack(5))

        // Without water the use fails and no juice appears.
        assertEquals(ActionResultType.FAIL, Game.useItem(player, Hand.MAIN_HAND))
        assertFalse(inventory.hasItem(kit.liquid.stack, 1))

        inventory.addItem(ItemLibrary.item_liquid_water.stack(2))
        val xp = herblore.totalExperience
        assertEquals(ActionResultType.SUCCESS, Game.useItem(player, Hand.MAIN_HAND))
        // up to 1 + level / 10 at once, as far as the water lasts
        assertEquals(2, inventory.getCount(kit.liquid.stack))
        assertEquals(3, inventory.getCount(kit.harvest.stack))
        assertFalse(inventory.hasItem(ItemLibrary.item_liquid_water.stack, 1))
        assertTrue(herblore.totalExperience > xp)
        // lastFruitJuice now lies after the current world time.
        assertTrue(player.getCooldown("lastFruitJuice") > player.field_70170_p.func_82737_E())
    }

    @Test
    fun `a grimy herb is cleaned for Herblore XP, then waits its cooldown`() {
        val player = Fixture.start()
        val herblore = player.rsmc.skills.getSkill(Skills.HERBLORE)
        herblore.setCurrentLevel(1)
        val xp = herblore.totalExperience
        val inventory = PlayerInventoryManager(player)
        val kit = ItemLibrary.kit_guam
        player.func_184611_a(Hand.MAIN_HAND, kit.harvest.stack(3))

        // One use cleans one herb at level 1: 3 grimy herbs leave 2.
        assertEquals(ActionResultType.SUCCESS, Game.useItem(player, Hand.MAIN_HAND))
        assertEquals(1, inventory.getCount(kit.clean.stack))
        assertEquals(2, inventory.getCount(kit.harvest.stack))
        assertTrue(herblore.totalExperience > xp)

        // The immediate next use fails and adds no second clean herb.
        assertEquals(ActionResultType.FAIL, Game.useItem(player, Hand.MAIN_HAND))
        assertEquals(1, inventory.getCount(kit.clean.stack))
    }
}
