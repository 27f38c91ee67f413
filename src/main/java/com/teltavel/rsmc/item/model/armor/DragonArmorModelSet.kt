/*
 * Supplies the dragon variant of the seven-slot renderer set. The skirt and platelegs reuse
 * generic models through DecoratedEquipmentRenderer, and the other five use
 * DragonEquipmentRenderer with the shared "dragon_detail" name beside their own.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.item.equipment.DecoratedEquipmentRenderer
import com.teltavel.rsmc.item.equipment.DragonEquipmentRenderer

object DragonArmorModelSet : EquipmentRendererSet {

    /**
     * Models are passed as lambdas, so ArmorModels is read only when a renderer invokes them, not
     * when this object is initialized.
     */
    override val skirt = DecoratedEquipmentRenderer("dragon_skirt") { ArmorModels.Generic.legs }
    override val platelegs = DecoratedEquipmentRenderer("dragon_legs") { ArmorModels.Generic.platelegs }
    override val boots = DragonEquipmentRenderer("dragon_boots", "dragon_detail") { ArmorModels.Dragon.dragonBoots }
    override val chainmail = DragonEquipmentRenderer("dragon_chainbody", "dragon_detail") { ArmorModels.Dragon.dragonChainbody }
    override val platebody = DragonEquipmentRenderer("dragon_platebody", "dragon_detail") { ArmorModels.Dragon.dragonPlatebody }
    override val helm = DragonEquipmentRenderer("dragon_helm", "dragon_detail") { ArmorModels.Dragon.dragonHelm }
    override val full_helm = DragonEquipmentRenderer("dragon_full_helm", "dragon_detail") { ArmorModels.Dragon.dragonFullHelm }
}
