package com.teltavel.rsmc.entity

import com.teltavel.rsmc.Fixture
import host.Game
import net.minecraft.entity.EntityClassification
import net.minecraft.entity.EntityType
import net.minecraft.entity.monster.ZombieEntity
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class EntityProjectileTest {
    private val arrowType: EntityType<EntityProjectileBase> =
        EntityType.Builder.create<EntityProjectileBase>({ type, world -> EntityProjectileArrow(type, world) }, EntityClassification.MISC).build("arrow")
    private val zombieType: EntityType<ZombieEntity> =
        EntityType.Builder.create<ZombieEntity>({ type, world -> ZombieEntity(type, world) }, EntityClassification.MONSTER).build("zombie")

    @Test
    fun arrowShotAlongTheShootersAimHitsTheMobInFront() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val zombie = ZombieEntity(zombieType, world)
        zombie.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v + 3)
        world.func_217376_c(zombie)
        val health = zombie.func_110143_aJ()

        // the player looks along +z
        val arrow = EntityProjectileArrow(arrowType, world, player)
        arrow.shoot(player, AimedProjectileHeading, 2f, 0f)
        world.func_217376_c(arrow)
        repeat(5) { Game.tick(world) }

        // ranged damage is the arrow's speed rounded up
        assertEquals(health - 2f, zombie.func_110143_aJ())
        assertFalse(arrow.func_70089_S())
        Fixture.stop()
    }
}
