/*
 * Keeps a registry of mob variants by name and, for wild variants only, a per-entity-type list of
 * weighted entries used for random picks. addVariant writes to both, removeVariant clears both,
 * and getRandomVariant reads only the per-type lists. One WeightedObject is shared by every type a
 * variant is added for.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.plugins.PluginDataManager
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import java.util.Random
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity

object MobVariants : PluginDataManager<String, MobVariant>() {

    /**
     * Stores the weighted wild variants for each entity type. Used as a quick lookup when picking a random variant.
     */
    private val variantsByEntityType: HashMap<EntityType<out LivingEntity>, MutableList<WeightedObject<MobVariant>>> = hashMapOf()

    fun getRandomVariant(entityType: EntityType<out LivingEntity>, random: Random): MobVariant? {
        // A type with no entry, or whose list was emptied by removeVariant (the key stays behind),
        // gives null instead of reaching the weighted pick.
        val variants = variantsByEntityType[entityType] ?: return null
        if (variants.isNullOrEmpty()) return null
        val chosen = WeightedObjects.getRandomItem(random, variants) ?: return null
        return chosen.theObject
    }

    fun addVariant(entityTypes: List<EntityType<out LivingEntity>>, wild: Boolean, weight: Float, variant: MobVariant) {
        // Every variant is registered by name, wild or not, so non-wild ones can still be found by
        // name but never come out of getRandomVariant.
        addItem(variant.name, variant)
        if (!wild) return
        if (entityTypes.isEmpty()) return
        val weightedVariant = WeightedObject(weight, variant)
        entityTypes.forEach {
            val variants = variantsByEntityType.getOrPut(it) { arrayListOf() }
            variants.add(weightedVariant)
        }
    }

    fun removeVariant(name: String) {
        // Matching is by variant name across every type's list. Lists left empty are kept, which
        // getRandomVariant treats the same as a missing type.
        variantsByEntityType.values.forEach { list ->
            val targets = list.filter { weighted -> weighted.theObject.name == name }
            list.removeAll(targets)
        }
        removeItem(name)
    }
}
