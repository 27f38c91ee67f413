/*
 * Groups one EquipmentRenderer per armor piece, so an armor material can supply all seven
 * renderers as a single object.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.item.equipment.EquipmentRenderer

interface EquipmentRendererSet {
    val skirt: EquipmentRenderer
    val helm: EquipmentRenderer
    val chainmail: EquipmentRenderer
    val boots: EquipmentRenderer
    val platelegs: EquipmentRenderer
    val platebody: EquipmentRenderer

    val full_helm: EquipmentRenderer
}
