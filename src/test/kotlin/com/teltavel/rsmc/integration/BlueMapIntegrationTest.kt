/*
 * Tests the BlueMap hook against the test BlueMapAPI in two phases. Without the bluemap mod
 * loaded, enabling the API after server start adds no marker sets. With the mod loaded, altar
 * ruins recorded through RuinsLocator become markers in the rsmc_altar_ruins set, saved once.
 */
package com.teltavel.rsmc.integration

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import de.bluecolored.bluemap.api.BlueMapAPI
import de.bluecolored.bluemap.api.BlueMapMap
import de.bluecolored.bluemap.api.BlueMapWorld
import java.nio.file.Paths
import net.minecraft.util.math.BlockPos
import net.minecraftforge.fml.ModList
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BlueMapIntegrationTest {
    @AfterEach
    fun stop() {
        // The API instance and mod list are shared, so both are reset to leave later tests without
        // BlueMap.
        Fixture.stop()
        BlueMapAPI.setInstance(null)
        ModList.get().removeLoaded("bluemap")
    }

    @Test
    fun `without BlueMap server start goes on untouched, with it the known ruins become markers`() {
        val api = BlueMapAPI()
        // the overworld's map, and the nether's where the overworld's ruins are not
        api.maps.add(BlueMapMap("world", BlueMapWorld(Paths.get("world"))))
        api.maps.add(BlueMapMap("world_nether", BlueMapWorld(Paths.get("world", "DIM-1"))))
        Fixture.start()
        BlueMapAPI.setInstance(api)
        assertTrue(api.markerAPI.markerSets.isEmpty())
        Fixture.stop()
        BlueMapAPI.setInstance(null)

        ModList.get().addLoaded("bluemap")
        val player = Fixture.start()
        // The ruins are recorded before the API is enabled, so enabling it must pick up ruins that
        // already exist.
        RuinsLocator.addAltarRuins(player.field_70170_p, ItemLibrary.kit_fire.ruins.registryName.toString(), BlockPos(100, 70, -20))
        BlueMapAPI.setInstance(api)
        // single(): one ruins site gives one marker, and the nether map adds none.
        val marker = api.markerAPI.markerSets.getValue("rsmc_altar_ruins").markers.values.single()
        // Block 100, 70, -20 becomes marker 100.5, 70.0, -19.5: x and z are centred in the block,
        // and y stays at its base.
        assertEquals(listOf(100.5, 70.0, -19.5), listOf(marker.x, marker.y, marker.z))
        assertEquals("Fire altar ruins", marker.label)
        assertEquals(1, api.markerAPI.saveCount)
    }
}
