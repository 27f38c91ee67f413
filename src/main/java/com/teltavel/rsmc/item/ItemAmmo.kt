/*
 * Ammo item that spawns its projectile through ProjectileType and tints it with this item's color.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.EntityProjectileBase
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.world.World

class ItemAmmo(properties: Properties, val projectileType: ProjectileType, private val color: Int): Item(properties) {

    /**
     * Builds the entity through projectileType, then sets its color before returning it.
     */
    fun createEntity(world: World, entity: LivingEntity): EntityProjectileBase {
        return projectileType.create(world, entity).also { it.color = color }
    }
}
