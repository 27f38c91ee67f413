/*
 * Picks a random element from a collection with odds in proportion to each element's itemWeight,
 * shifted by its contribute value times multiplier; with the default multiplier of 0 the pick uses
 * plain weights.
 */
package com.teltavel.rsmc.util

object WeightedObjects {
    fun <T> getTotalWeight(collection: Collection<T>): Float where T : WeightedObject<*> {
        return collection.map { it.itemWeight }.sum()
    }

    fun <T> getRandomItem(
        random: java.util.Random,
        collection: Collection<T>,
        totalWeight: Float,
        multiplier: Float = 0F,
    ): T? where T : WeightedObject<*> {
        require(totalWeight > 0) { "total weight must be greater than 0" }
        val offset = totalWeight * multiplier
        val list = collection.shuffled(random)
        // The draw lies in [0, totalWeight), plus the total shift from all contribute terms, and
        // the loop subtracts each item's share in shuffled order; e.g. weights 1 and 3 with a draw
        // of 2.5 pick the weight-3 item in either order.
        var weight = random.nextFloat() * totalWeight + collection.sumBy { it.contribute } * offset
        list.forEach {
            weight -= (it.itemWeight) + (it.contribute * offset)
            if (weight <= 0) {
                return it
            }
        }
        return null
    }

    fun <T> getRandomItem(random: java.util.Random, collection: Collection<T>, multiplier: Float = 0F): T? where T : WeightedObject<*> {
        return getRandomItem(random, collection, getTotalWeight(collection), multiplier)
    }
}
