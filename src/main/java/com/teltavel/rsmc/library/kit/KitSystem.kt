package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import java.util.Random

/** The kits of one family, by material name. */
class KitSystem<T : ItemKit>(vararg kits: T) : Iterable<T> {

    /**
     * A repeated name keeps the later kit, in the first one's position.
     */
    private val kits = LinkedHashMap<String, T>().apply { kits.forEach { put(it.materialName, it) } }

    private val weighted = kits.map { WeightedObject(it.weight, it) }

    operator fun get(name: String): T? = kits[name]

    override fun iterator(): Iterator<T> = kits.values.iterator()

    /**
     * Uniform pick; throws on an empty system, as nextInt(0) does.
     */
    fun getRandom(random: Random): T = kits.values.elementAt(random.nextInt(kits.size))

    /** A random kit, lower tiers (greater weight) more likely. */
    fun getWeightedRandom(random: Random): T? = WeightedObjects.getRandomItem(random, weighted)?.theObject
}
