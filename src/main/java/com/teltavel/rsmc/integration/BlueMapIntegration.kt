package com.teltavel.rsmc.integration

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import de.bluecolored.bluemap.api.BlueMapAPI
import net.minecraft.server.MinecraftServer
import net.minecraft.world.dimension.DimensionType
import net.minecraftforge.fml.ModList

/**
 * Hooks RSMC into the BlueMap web map at server start when the BlueMap mod is installed beside it: the rune altar
 * ruins known in the overworld are shown as markers. Without BlueMap, server start goes on untouched.
 */
object BlueMapIntegration {
    private const val BLUEMAP_ID = "bluemap"
    private const val MARKER_SET = "rsmc_altar_ruins"

    fun integrate(server: MinecraftServer) {
        // Returns before any BlueMapAPI call when BlueMap isn't loaded.
        if (!ModList.get().isLoaded(BLUEMAP_ID)) return
        // Markers are added when BlueMap enables its API, which may be later than server start.
        BlueMapAPI.onEnable { api -> addRuinsMarkers(server, api) }
    }

    private fun addRuinsMarkers(server: MinecraftServer, api: BlueMapAPI) {
        val world = server.func_71218_a(DimensionType.field_223227_a_) ?: return
        // A normalized absolute path, compared with each map's world folder to pick out the maps
        // of this world.
        val folder = world.func_217485_w().func_75765_b().toPath().toAbsolutePath().normalize()
        val markers = api.markerAPI
        val set = markers.createMarkerSet(MARKER_SET)
        set.label = "Rune altar ruins"
        for (kit in ItemLibrary.runeKits) {
            val ruinsName = kit.ruins.registryName.toString()
            RuinsLocator.getRuins(world, ruinsName).forEachIndexed { i, pos ->
                for (map in api.maps.filter { it.world.saveFolder.toAbsolutePath().normalize() == folder }) {
                    // The id is "<material>_ruins_<index>_<mapId>"; the ruin index and the map id
                    // keep it unique.
                    val marker = set.createPOIMarker("${kit.materialName}_ruins_${i}_${map.id}", map,
                        pos.func_177958_n() + 0.5, pos.func_177956_o().toDouble(), pos.func_177952_p() + 0.5)
                    marker.label = "${kit.materialName.capitalize()} altar ruins"
                }
            }
        }
        // Saved once, after every marker is in place.
        markers.save()
    }
}
