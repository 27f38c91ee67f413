/*
 * Registers the four fixed health states in declaration order.
 */
package com.teltavel.rsmc.skill.farming.health

import com.teltavel.rsmc.util.IterableObject

object PlantHealths : IterableObject<PlantHealth>() {

    val healthy = simpleHealth("healthy")
    val diseased = simpleHealth("diseased")
    val dead = simpleHealth("dead")
    val conditions = simpleHealth("conditions")

    /**
     * Derives both translation keys from the name, so "diseased" gets "info.plant.diseased.owner"
     * and "info.plant.diseased.subscriber".
     */
    private fun simpleHealth(name: String): PlantHealth {
        return register(SimplePlantHealth(
                name,
                "info.plant.$name.owner",
                "info.plant.$name.subscriber"
        ))
    }
}
