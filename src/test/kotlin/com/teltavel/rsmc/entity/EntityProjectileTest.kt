package com.teltavel.rsmc.entity

import com.teltavel.rsmc.eventhandler.ForceHit
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import host.Game
import java.time.Duration
import net.minecraft.block.Blocks
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.util.DamageSource
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTimeoutPreemptively
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EntityProjectileTest {
    @Test
    fun thrownKnifeHitsTheMobInFrontForRangedDamageOrSticksInAWall() {
        val player = ForceHit.start()
        val world = player.field_70170_p
        val zombie = EntityType.ZOMBIE.create(world)
        // 3 blocks along +z, the way the player faces.
        zombie.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v + 3)
        world.func_217376_c(zombie)
        val health = zombie.func_110143_aJ()

        // the player looks along +z
        val knife = EntityProjectileKnife(EntityLibrary.entity_projectile_knife, world, player)
        knife.shoot(player, AimedProjectileHeading, 2f, 0f)
        world.func_217376_c(knife)
        repeat(5) { Game.tick(world) }

        // the mod's ranged roll replaces the vanilla damage (the speed, 2): 1 up to the shooter's ranged max hit
        val damage = health - zombie.func_110143_aJ()
        // Bounded both ways, so a vanilla damage of 2 on top of the roll would show up.
        assertTrue(damage >= 1f && damage <= CombatTypes.ranged.calculateMaxWithoutAmount(player, zombie, null), "damage $damage")
        assertFalse(knife.func_70089_S())

        // a wall behind where the zombie stood: the next knife stops in it and stays for a while
        zombie.func_70106_y()
        // At the player's eye height, the height the knife flies at.
        val wall = BlockPos(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v + 3)
        world.func_175656_a(wall, Blocks.STONE.func_176223_P())
        val stuck = EntityProjectileKnife(EntityLibrary.entity_projectile_knife, world, player)
        stuck.shoot(player, AimedProjectileHeading, 2f, 0f)
        world.func_217376_c(stuck)
        repeat(10) { Game.tick(world) }
        assertTrue(stuck.func_70089_S())
        // The 0.01 allows for where the knife rests at the face. Any further would mean it passed
        // through the wall.
        assertTrue(stuck.field_70161_v < wall.func_177952_p() + 0.01, "z ${stuck.field_70161_v}")

        // a thing that takes the hit but is not alive (a boat) is struck once in the tick, the knife flying on
        var hits = 0
        // Collidable, counts every hit and always reports the hit as taken.
        val boat = object : Entity(null, world) {
            override fun func_70067_L() = true
            override fun func_70097_a(source: DamageSource, amount: Float) = ++hits > 0
        }
        boat.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v + 1.5)
        world.func_217376_c(boat)
        EntityProjectileKnife(EntityLibrary.entity_projectile_knife, world, player).also { it.shoot(player, AimedProjectileHeading, 2f, 0f); world.func_217376_c(it) }
        // The preemptive timeout fails the test instead of hanging if the tick never ends.
        assertTimeoutPreemptively(Duration.ofSeconds(10)) { Game.tick(world) }
        assertEquals(1, hits)
        ForceHit.stop()
    }
}
