/*
 * Contract for items that supply a list of cape texture layers.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.TextureLayer

interface CapeProvider {
    val layers: List<TextureLayer>
}
