package com.teltavel.rsmc.magic.potion

/** A potion effect with the potency of one potion: a fixed part and a part that scales with the drinker. */
data class PotionEffectInstance(val effect: PotionEffect, val staticPotency: Int, val dynamicPotency: Double)
