package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.packets.EntityHealHurtMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.special.SeverSpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import com.teltavel.rsmc.skill.combat.specialAttack
import com.teltavel.rsmc.skill.prayer.Prayers
import host.Game
import net.minecraft.entity.EntityClassification
import net.minecraft.entity.EntityType
import net.minecraft.entity.monster.ZombieEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.SubscribeEvent
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class CombatTest {
    private lateinit var player: ServerPlayerEntity

    /** Decides the hit roll, so a test knows whether the attack lands. */
    private object ForceHit {
        var hit = true

        @SubscribeEvent
        fun onHitChance(event: HitChanceEvent) {
            event.hitChance = 0.5
            event.hitTest = if (hit) 0.0 else 1.0
        }
    }

    @BeforeEach
    fun start() {
        player = Fixture.start()
        // past the first attack cooldown (48 ticks)
        repeat(60) { Game.tick(player.field_70170_p) }
        MinecraftForge.EVENT_BUS.register(ForceHit)
    }

    @AfterEach
    fun stop() {
        MinecraftForge.EVENT_BUS.unregister(ForceHit)
        Fixture.stop()
    }

    private fun zombie(): ZombieEntity {
        val world = player.field_70170_p
        return ZombieEntity(zombieType, world).also {
            it.func_70107_b(player.field_70165_t + 1, player.field_70163_u, player.field_70161_v)
            world.func_217376_c(it)
        }
    }

    private fun xp(skill: com.teltavel.rsmc.skill.SkillBase) = player.rsmc.skills[skill].totalExperience

    @Test
    fun meleeHitDealsRsmcDamageAndSplitsExperience() {
        val zombie = zombie()
        val health = zombie.func_110143_aJ()
        val constitution = xp(Skills.CONSTITUTION)
        val attack = xp(Skills.ATTACK)
        val strength = xp(Skills.STRENGTH)

        ForceHit.hit = true
        Game.attack(player, zombie)

        val damage = (health - zombie.func_110143_aJ()).toDouble()
        assertTrue(damage >= 1.0, "damage $damage")
        // experience is 1.2 per damage point: a third to Constitution, the rest split by the style (controlled)
        assertEquals(damage * 1.2 / 3, xp(Skills.CONSTITUTION) - constitution, 1e-6)
        assertEquals(damage * 1.2 / 3, xp(Skills.ATTACK) - attack, 1e-6)
        assertEquals(damage * 1.2 / 3, xp(Skills.STRENGTH) - strength, 1e-6)
    }

    @Test
    fun missIsCancelled() {
        val zombie = zombie()
        val health = zombie.func_110143_aJ()
        val attack = xp(Skills.ATTACK)

        ForceHit.hit = false
        Game.attack(player, zombie)

        assertEquals(health, zombie.func_110143_aJ())
        assertEquals(attack, xp(Skills.ATTACK))
        // the miss is shown as a zero over the zombie
        val shown = RSMCPacketHandler.channel.sentTo(player).filterIsInstance<EntityHealHurtMessage>().single()
        assertEquals(zombie.func_145782_y(), shown.entityId)
        assertEquals(0f, shown.amount)
    }

    @Test
    fun attackCooldownBlocksASecondHit() {
        val zombie = zombie()
        ForceHit.hit = true
        Game.attack(player, zombie)
        val health = zombie.func_110143_aJ()
        zombie.field_70172_ad = 0

        Game.attack(player, zombie)

        assertEquals(health, zombie.func_110143_aJ())
    }

    @Test
    fun specialAttackUsesEnergy() {
        val sword = Item(Item.Properties())
        sword.specialAttack = SeverSpecialAttack
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(sword))
        player.rsmc.specialState = SpecialAttackState.ACTIVE
        val energy = player.rsmc.specialEnergy

        ForceHit.hit = true
        Game.attack(player, zombie())

        assertEquals(energy - 55.0, player.rsmc.specialEnergy, 1e-6)
        assertEquals(SpecialAttackState.INACTIVE, player.rsmc.specialState)
    }

    @Test
    fun boundPrayerDrainsAndSwitchesOff() {
        val prayer = player.rsmc.prayer
        prayer.togglePrayer(Prayers.defence_low)
        prayer.active = true
        val points = prayer.prayerPoints

        repeat(20) { Game.tick(player.field_70170_p) }
        // defence_low drains 1.2 points a second
        assertEquals(points - 1.2, prayer.prayerPoints, 1e-6)
        assertTrue(prayer.getBonus(player, Skills.DEFENCE) > 0.0)

        repeat(20 * 60) { Game.tick(player.field_70170_p) }
        assertEquals(0.0, prayer.prayerPoints)
        assertFalse(prayer.active)
    }

    companion object {
        private val zombieType: EntityType<ZombieEntity> =
            EntityType.Builder.create<ZombieEntity>({ type, world -> ZombieEntity(type, world) }, EntityClassification.MONSTER).build("zombie")
    }
}
