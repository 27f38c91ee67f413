/*
 * Declares a BaseCustomArmorModel with 64, 64 that adds no parts of its own.
 */
package com.teltavel.rsmc.item.model.armor.barrows

import com.teltavel.rsmc.item.model.armor.BaseCustomArmorModel

class AhrimArmorModel(modelSize: Float) : BaseCustomArmorModel(modelSize, 64, 64)
