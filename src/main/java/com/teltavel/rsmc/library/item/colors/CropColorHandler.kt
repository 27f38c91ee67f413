package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate

/** Crops keep the colours of their texture, unless the plant in the patch is diseased or dead. */
object CropColorHandler : BlockColorDelegate by PlantColorHandler()
