package com.teltavel.rsmc.skill.herblore.data

/** A liquid or a herb in a potion: its colour and what it adds to the potion's potency. */
data class PotionMixin(val color: Int, val staticPotency: Int, val dynamicPotency: Double)
