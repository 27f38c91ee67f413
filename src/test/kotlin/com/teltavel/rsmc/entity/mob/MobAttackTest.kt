/*
 * Spawns the mod's mobs next to a player started through ForceHit, then ticks the world for five
 * seconds. It records whether the player lost health and whether any bolt entity existed during
 * that time. Dharok must hurt without bolts and Karil with bolts, each wearing his full kit. The
 * abyssal demon only has to hurt. The player's Constitution is set before each test, and ForceHit
 * is stopped after each one.
 */
package com.teltavel.rsmc.entity.mob

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.eventhandler.ForceHit
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.EntityProjectileBolt
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import host.Game
import net.minecraft.entity.MobEntity
import net.minecraft.entity.SpawnReason
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.world.DifficultyInstance
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class MobAttackTest {
    private lateinit var player: ServerPlayerEntity

    @BeforeEach
    fun start() {
        player = ForceHit.start()
        // The level is set by command so the Constitution hook runs as well. At 10 health a level
        // on top of the base 20, that is 1010 max health.
        Fixture.command("/rsmclevel Player constitution 99")
    }

    @AfterEach
    fun stop() = ForceHit.stop()

    /** Spawns the mob two blocks from the player as /summon does, with the levels its kit asks for, hurt by the player. */
    private fun <T : MobEntity> spawn(mob: T): T {
        val world = player.field_70170_p
        mob.func_70107_b(player.field_70165_t + 2, player.field_70163_u, player.field_70161_v)
        mob.func_213386_a(world, DifficultyInstance(1f), SpawnReason.COMMAND, null, null)
        world.func_217376_c(mob)
        // The combat levels are set after func_213386_a, so they replace whatever that spawn step
        // gave the mob.
        listOf(Skills.ATTACK, Skills.STRENGTH, Skills.RANGED, Skills.DEFENCE).forEach { mob.rsmc.skills[it].setCurrentLevel(70) }
        mob.func_70604_c(player)
        return mob
    }

    /** Ticks for five seconds; whether the player was hurt, and whether a bolt flew meanwhile. */
    private fun hurtsThePlayer(): Pair<Boolean, Boolean> {
        val health = player.func_110143_aJ()
        var hurt = false
        var bolt = false
        // 100 ticks at 20 a second make the five seconds. Each flag stays true once it has been
        // set.
        repeat(100) {
            Game.tick(player.field_70170_p)
            // seen before the player regenerates
            hurt = hurt || player.func_110143_aJ() < health
            // Any bolt in the world counts, whatever shot it.
            bolt = bolt || player.field_70170_p.getAllEntities().any { it is EntityProjectileBolt }
        }
        return hurt to bolt
    }

    @Test
    fun barrowsBrotherWearsHisSetAndAttacksInHisStyle() {
        val dharok = spawn(EntityLibrary.dharok.create(player.field_70170_p)!!)
        assertTrue(ItemLibrary.kit_dharok.hasFullSet(dharok))
        assertEquals(true to false, hurtsThePlayer())

        val karil = spawn(EntityLibrary.karil.create(player.field_70170_p)!!)
        dharok.func_70106_y()
        // Dharok is removed and one tick run before Karil's check, so Dharok's blows are not
        // counted as Karil's.
        Game.tick(player.field_70170_p)
        assertTrue(ItemLibrary.kit_karil.hasFullSet(karil))
        // Karil shoots bolts from his crossbow
        assertEquals(true to true, hurtsThePlayer())
    }

    @Test
    fun abyssalDemonAttacks() {
        spawn(EntityLibrary.entity_abyssal_demon.create(player.field_70170_p)!!)
        assertTrue(hurtsThePlayer().first)
    }
}
