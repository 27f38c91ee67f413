/*
 * Drives the plugin-defined spawners through world ticks and counts what appears. Three spawners
 * are written: two in the player's dimension and one tagged for another dimension. The world is
 * ticked ten times, a second plugin is loaded and removed, and then the world is ticked ten more
 * times. Expected counts come from the world's game time, with a spawn on each tick whose time is
 * a multiple of the spawner's frequency.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.plugins.RSMCPlugin
import com.teltavel.rsmc.plugins.TestPlugins
import host.Game
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class EntitySpawnerTest {
    @Test
    fun `spawners place their mob or item every frequency ticks in their own dimension`() {
        TestPlugins.clear()
        // The frequency 1 spawner names another dimension. If it fired in this world, the demon
        // counts would be far above the multiples of 5 the assertions expect.
        TestPlugins.write("spawns", "spawners.json" to """{"spawners": [
            {"mob": {"entity": "rsmc:entity_abyssal_demon"}, "frequency": 5, "position": {"x": 10.5, "y": 70, "z": 3.5}},
            {"item": {"id": "minecraft:feather", "count": 2}, "frequency": 4, "position": {"x": 0.5, "y": 71, "z": 0.5}},
            {"mob": {"entity": "rsmc:entity_abyssal_demon"}, "frequency": 1, "dimension": "rsmc:elsewhere", "position": {"x": 0, "y": 70, "z": 0}}]}""")
        val player = Fixture.start()
        val world = player.field_70170_p
        // Game time before ticking; every expected count is taken over the tick range that follows
        // it.
        val start = world.func_82737_E()

        repeat(10) { Game.tick(world) }
        val demons = world.getAllEntities().filter { it.func_200600_R() == EntityLibrary.entity_abyssal_demon }
        val items = world.getAllEntities().filterIsInstance<ItemEntity>().map { it.func_92059_d() }
        // A plugin taken out takes only its own spawner of the dimension
        RSMCPlugin("more", emptyList(), listOf("""{"spawners": [{"mob": {"entity": "rsmc:entity_abyssal_demon"}, "frequency": 1, "position": {"x": 0, "y": 70, "z": 0}}]}"""), emptyMap()).apply { load(); remove() }
        // Ten more ticks after the removal. The removed plugin's frequency 1 spawner must not run,
        // while the original frequency 5 spawner keeps going.
        repeat(10) { Game.tick(world) }
        val later = world.getAllEntities().count { it.func_200600_R() == EntityLibrary.entity_abyssal_demon }
        Fixture.stop()
        TestPlugins.clear()

        // Counts the times in start+1..start+10 that are multiples of 5. For example, with start 0
        // that is times 5 and 10, so two demons.
        assertEquals(((start + 1)..(start + 10)).count { it % 5 == 0L }, demons.size)
        // Counts demons over all twenty ticks, because those spawned in the first ten are still
        // present.
        assertEquals(((start + 1)..(start + 20)).count { it % 5 == 0L }, later)
        assertEquals(listOf(10.5, 70.0, 3.5), demons.map { listOf(it.field_70165_t, it.field_70163_u, it.field_70161_v) }.distinct().single())
        // Feather spawns use frequency 4; with start 0 that is times 4 and 8, so two stacks, each
        // of count 2.
        assertEquals(((start + 1)..(start + 10)).count { it % 4 == 0L }, items.size)
        assertEquals(listOf(Items.FEATHER to 2), items.map { it.func_77973_b() to it.func_190916_E() }.distinct())
    }
}
