package com.teltavel.rsmc.item

import net.minecraft.item.Item

/** A farming hoe. */
class ItemHoe(properties: Properties) : Item(properties)
