/*
 * Returns the Ahrim group of Barrows armor models from ArmorModels on each call, with no
 * arguments.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels

internal object ItemLibraryKitAhrimClosure : () -> BarrowsArmorModels {
    override fun invoke(): BarrowsArmorModels = ArmorModels.Barrows.ahrim
}
