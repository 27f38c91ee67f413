/*
 * Writes a "loot" plugin with two scripts and four tables, then rolls tables through
 * DropTables.getDrops for an abyssal demon target. Drops are summed per item name. The test covers
 * weighted, nested, fixed-range and scripted entries, and a table script that adds an item. It
 * also checks that a wealth-charmed ring in the hand changes what a table with one huge empty
 * entry gives.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.setCharm
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.plugins.TestPlugins
import net.minecraft.item.ItemStack
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DropTableTest {
    /**
     * These are script-side expressions for Java types. They are spliced into provider.js so the
     * script can build an ItemStack of one salmon.
     */
    private val registry = "Java.type('net.minecraftforge.registries.ForgeRegistries').ITEMS"
    private val stack = "Java.type('net.minecraft.item.ItemStack')"
    private val location = "Java.type('net.minecraft.util.ResourceLocation')"

    @AfterEach
    fun stop() = TestPlugins.stop()

    private fun roll(vararg tables: String): Map<String, Int> {
        val player = Fixture.player
        val target = EntityLibrary.entity_abyssal_demon.create(player.field_70170_p)!!
        val result = DropTables.getDrops(target, player, player.func_70681_au(), tables.map { DropPicker(it, 1, 1.0) })
        // Drops are grouped by registry name with the "minecraft:" prefix removed, and the stack
        // counts of each item are added up.
        return result.items.groupBy { it.func_77973_b().registryName.toString().removePrefix("minecraft:") }.mapValues { (_, stacks) -> stacks.sumOf { it.func_190916_E() } }
    }

    @Test
    fun `weighted, nested and scripted entries roll into items, and a wealth charm grooms out the empty ones`() {
        TestPlugins.clear()
        TestPlugins.write("loot",
            "provider.js" to "function getDrops(args) { return [new ($stack)($registry.getValue(new ($location)('minecraft:salmon')), 1)] }",
            "extra.js" to """function addDrops(args) { args.items.add('{"item": {"id": "minecraft:bucket"}}') }""",
            "tables.json" to """{"tables": [
                {"name": "gems", "items": [{"item": {"id": "minecraft:quartz", "count": 2}}]},
                {"name": "loot", "items": [
                    {"weight": 0, "item": {"id": "minecraft:cobblestone"}},
                    {"weight": 5, "items": [{"table": "gems"}, {"item": {"id": "minecraft:feather"}, "min": 3, "max": 3}, {"script": {"name": "provider.js"}}]}]},
                {"name": "scripted", "items": [], "scripts": [{"name": "extra.js"}]},
                {"name": "rare", "items": [{"weight": 1000000}, {"weight": 1, "item": {"id": "minecraft:golden_apple"}}]}]}""")
        val player = Fixture.start()

        // Worked figures: the weight-0 cobblestone is never picked. The weight-5 entry gives 2
        // quartz from "gems", exactly 3 feathers (min and max are both 3), and 1 salmon from
        // provider.js. The bucket comes from the "scripted" table's extra.js.
        assertEquals(mapOf("quartz" to 2, "feather" to 3, "salmon" to 1, "bucket" to 1), roll("loot", "scripted"))
        // The empty entry has weight 1000000 against 1 for the apple, so without the charm an
        // empty result is expected.
        assertEquals(emptyMap<String, Int>(), roll("rare"))

        val ring = ItemStack(ItemLibrary.item_ring).apply { func_196082_o().func_74778_a("gem", "dragonstone") }
        setCharm(ring, Charms.charm_wealth)
        player.rsmc.equipment.inventory.hand = ring
        // With the wealth charm on the ring in the hand, the empty entry no longer comes up and
        // the golden apple drops.
        assertEquals(mapOf("golden_apple" to 1), roll("rare"))
    }
}
