/*
 * Binds each armor slot of the set to a DecoratedEquipmentRenderer built from a string key and a
 * lambda returning the matching ArmorModels.Generic model; the lambda body runs only when invoked,
 * not when the object initializes.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.item.equipment.DecoratedEquipmentRenderer

object GenericArmorModelSet : EquipmentRendererSet
{
    // Only skirt and platelegs use legs keys, and only skirt, helm and chainmail use alt keys.
    override val skirt = DecoratedEquipmentRenderer("metal_alt_legs") { ArmorModels.Generic.legs }
    override val helm = DecoratedEquipmentRenderer("metal_alt_main") { ArmorModels.Generic.head }
    override val chainmail = DecoratedEquipmentRenderer("metal_alt_main") { ArmorModels.Generic.body }

    override val boots = DecoratedEquipmentRenderer("metal_main") { ArmorModels.Generic.boots }

    override val platelegs = DecoratedEquipmentRenderer("metal_legs") { ArmorModels.Generic.platelegs }
    override val platebody = DecoratedEquipmentRenderer("metal_main") { ArmorModels.Generic.platebody }
    override val full_helm = DecoratedEquipmentRenderer("metal_main") { ArmorModels.Generic.full_helm }
}
