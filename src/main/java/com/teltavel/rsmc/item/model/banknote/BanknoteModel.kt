package com.teltavel.rsmc.item.model.banknote

import net.minecraft.client.renderer.model.IBakedModel

/**
 * The banknote's item model: wraps the vanilla baked note model (replaced once in [com.teltavel.rsmc.eventhandler.ClientEventHandler.onBake])
 */
class BanknoteModel(val baseModel: IBakedModel) : IBakedModel by baseModel
