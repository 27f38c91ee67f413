/*
 * Gathers the plant data of every crop, herb, berry, fruit and wood kit, plus seaweed, when the
 * object is first used. Lookups then scan this list by seed item or by block.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.block.Block
import net.minecraft.item.Item

object PlantDatas {

    private val datas: ArrayList<PlantData> = arrayListOf()

    init {
        // List order decides lookup priority: if two entries share a seed or block, the earlier
        // kit group wins.
        for (kit in ItemLibrary.cropKits) {
            datas += kit.plantData
        }
        for (kit in ItemLibrary.herbKits) {
            datas += kit.plantData
        }
        for (kit in ItemLibrary.berryKits) {
            datas += kit.plantData
        }
        for (kit in ItemLibrary.fruitKits) {
            datas += kit.plantData
        }
        for (kit in ItemLibrary.woodKits) {
            datas += kit.plantData
        }
        datas += ItemLibrary.seaweed.plantData
    }

    fun findMatchingPlant(seed: Item): PlantData? {
        for (plant in datas) {
            // Compares by reference identity and returns the first match, or null if nothing
            // matches.
            if (plant.seed === seed) {
                return plant
            }
        }

        return null
    }

    fun findMatchingPlant(block: Block): PlantData? {
        for (plant in datas) {
            if (plant.block === block) {
                return plant
            }
        }

        return null
    }
}
