/*
 * Returns the shared Karil Barrows armour models each time it is called.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels

/**
 * No state is kept; each call reads ArmorModels.Barrows.karil.
 */
object ItemLibraryKitKarilClosure : () -> BarrowsArmorModels {
    override fun invoke(): BarrowsArmorModels {
        return ArmorModels.Barrows.karil
    }
}
