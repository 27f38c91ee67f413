/*
 * Projectile subclass that adds no behaviour; both constructors delegate to EntityProjectileBase
 * unchanged, and the second also hands over the shooting LivingEntity.
 */
package com.teltavel.rsmc.entity

import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.world.World

class EntityProjectileJavelin : EntityProjectileBase {
    constructor(type: EntityType<EntityProjectileBase>, world: World) : super(type, world)

    constructor(type: EntityType<EntityProjectileBase>, world: World, entity: LivingEntity) : super(type, world, entity)
}
