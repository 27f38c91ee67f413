/*
 * Projectile launcher that is decoratable, passes every setting to ItemProjectileLauncher, and
 * always reports Items.field_190931_a as its base item.
 */
package com.teltavel.rsmc.item

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items

class ItemDecoratableProjectileLauncher(properties: Properties, projectileType: ProjectileType, override val velocity: Float, attackTime: Long): ItemProjectileLauncher(properties, projectileType, velocity, attackTime), DecoratableItem {
    override fun getBaseItem(stack: ItemStack): Item = Items.field_190931_a
}
