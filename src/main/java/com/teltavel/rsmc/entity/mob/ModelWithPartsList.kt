/*
 * A model that keeps its own list of parts. part(textOffX, textOffY) appends each part it creates
 * to that list.
 */
package com.teltavel.rsmc.entity.mob

import net.minecraft.client.renderer.entity.model.RendererModel

interface ModelWithPartsList {
    val parts: ArrayList<RendererModel>
}
