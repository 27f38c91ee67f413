/*
 * Runs the mod's melee, special attack, set effect, prayer and PvP rules on a fixture server and
 * reads the outcomes back from health, skill experience, cooldowns and packets recorded on
 * RSMCPacketHandler.channel. ForceHit is put on the Forge event bus for each test and rewrites
 * every HitChanceEvent, so its hit flag alone decides whether an attack lands. Each test starts
 * through ForceHit.start, ticks 60 times to clear the first attack cooldown, and acts through
 * Game.attack. ForceHit.stop must run after each test to take the handler off the bus and tear the
 * fixture down.
 */
package com.teltavel.rsmc.eventhandler

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.EntityHealHurtMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialState
import com.teltavel.rsmc.packets.TogglePVPMessage
import com.teltavel.rsmc.packets.prayer.SetPrayerPoints
import com.teltavel.rsmc.packets.prayer.TogglePrayerMessage
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import host.Game
import java.util.UUID
import net.minecraft.entity.EntityType
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.monster.ZombieEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import net.minecraft.server.management.PlayerInteractionManager
import net.minecraft.util.EntityDamageSource
import net.minecraft.util.Hand
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.SubscribeEvent
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** Decides the hit roll, so a test knows whether an attack lands: the combat tests start and stop with it. */
internal object ForceHit {
    /**
     * Read by onHitChance on every roll. The object outlives each test, so start sets this back to
     * true and a miss forced by one test cannot carry into the next.
     */
    var hit = true

    /** A fresh world and player, every attack hitting. */
    fun start(): ServerPlayerEntity {
        hit = true
        // Registered before the fixture starts so the handler sees every attack in the test. Only
        // stop unregisters it, and until then it keeps deciding rolls.
        MinecraftForge.EVENT_BUS.register(this)
        return Fixture.start()
    }

    fun stop() {
        // Unregistered before the fixture stops, so no roll after the test is forced.
        MinecraftForge.EVENT_BUS.unregister(this)
        Fixture.stop()
    }

    @SubscribeEvent
    fun onHitChance(event: HitChanceEvent) {
        // 0.0 and 1.0 lie on either side of the 0.5 chance however the two are compared, so hit
        // alone settles the roll.
        event.hitChance = 0.5
        event.hitTest = if (hit) 0.0 else 1.0
    }
}

/**
 * Every test gets a fresh player from ForceHit, with hits landing unless a test sets ForceHit.hit
 * to false.
 */
class CombatTest {
    private lateinit var player: ServerPlayerEntity

    @BeforeEach
    fun start() {
        player = ForceHit.start()
        // past the first attack cooldown (48 ticks)
        repeat(60) { Game.tick(player.field_70170_p) }
    }

    @AfterEach
    fun stop() = ForceHit.stop()

    /**
     * Spawns a new zombie one block along +x from the player, in melee reach. Each call adds
     * another zombie at the same spot unless the caller moves it.
     */
    private fun zombie(): ZombieEntity {
        val world = player.field_70170_p
        return EntityType.ZOMBIE.create(world).also {
            it.func_70107_b(player.field_70165_t + 1, player.field_70163_u, player.field_70161_v)
            world.func_217376_c(it)
        }
    }

    /**
     * Total experience rather than level, so fractional gains such as 1.2 / 3 per damage point can
     * be compared exactly.
     */
    private fun xp(skill: com.teltavel.rsmc.skill.SkillBase) = player.rsmc.skills[skill].totalExperience

    @Test
    fun meleeHitDealsRsmcDamageAndSplitsExperience() {
        val zombie = zombie()
        val health = zombie.func_110143_aJ()
        val constitution = xp(Skills.CONSTITUTION)
        val attack = xp(Skills.ATTACK)
        val strength = xp(Skills.STRENGTH)

        Game.attack(player, zombie)

        // Damage is the health the zombie lost. The hit is forced, so at least one point is
        // expected.
        val damage = (health - zombie.func_110143_aJ()).toDouble()
        assertTrue(damage >= 1.0, "damage $damage")
        // experience is 1.2 per damage point: a third to Constitution, the rest split by the style (controlled)
        assertEquals(damage * 1.2 / 3, xp(Skills.CONSTITUTION) - constitution, 1e-6)
        // With the controlled style, Attack and Strength each take the same third as Constitution.
        // For 5 damage that is 6 experience, and each of the three skills gains 2.0.
        assertEquals(damage * 1.2 / 3, xp(Skills.ATTACK) - attack, 1e-6)
        assertEquals(damage * 1.2 / 3, xp(Skills.STRENGTH) - strength, 1e-6)
        // no knockback
        assertEquals(0.0, zombie.func_213322_ci().func_72433_c())
    }

    @Test
    fun missIsCancelledAndShown() {
        val zombie = zombie()
        val health = zombie.func_110143_aJ()
        val attack = xp(Skills.ATTACK)

        // Set after the zombie spawns and before the attack. The next test's start turns hits back
        // on.
        ForceHit.hit = false
        Game.attack(player, zombie)

        // A miss leaves both the zombie's health and the Attack experience unchanged.
        assertEquals(health, zombie.func_110143_aJ())
        assertEquals(attack, xp(Skills.ATTACK))
        // the miss is shown as a zero over the zombie
        val shown = RSMCPacketHandler.channel.sentTo(player).filterIsInstance<EntityHealHurtMessage>().single()
        // single() also fails if the miss sent no EntityHealHurtMessage or sent more than one.
        assertEquals(zombie.func_145782_y(), shown.entityId)
        assertEquals(0f, shown.amount)
    }

    @Test
    fun attackCooldownBlocksASecondHit() {
        val zombie = zombie()
        val full = zombie.func_110143_aJ()
        Game.attack(player, zombie)
        val health = zombie.func_110143_aJ()
        // The first hit must land, so that unchanged health after the second attack can only come
        // from the cooldown.
        assertTrue(health < full)
        // Zeroing field_70172_ad rules it out as the reason the second hit does nothing.
        zombie.field_70172_ad = 0

        // No tick passes between the two attacks, so the cooldown started by the first is still
        // running.
        Game.attack(player, zombie)

        assertEquals(health, zombie.func_110143_aJ())
    }

    @Test
    fun weaponRequirementsAndTwoHandedWeapons() {
        val zombie = zombie()
        val health = zombie.func_110143_aJ()
        // adamant weapons need Attack 46
        val sword = ItemLibrary.kit_adamant.two_handed
        val dagger = ItemLibrary.kit_adamant.dagger
        // A two-handed weapon in the main hand with a dagger in the off hand, the pairing the
        // two-handed rule must split up.
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(sword))
        player.func_184611_a(Hand.OFF_HAND, ItemStack(dagger))
        // past the sword's longer attack time
        player.setCooldown("lastAttack", -1000)

        // below the sword's attack level: no attack
        Game.attack(player, zombie)
        // Unchanged health shows that the Attack requirement blocked the swing.
        assertEquals(health, zombie.func_110143_aJ())

        // at the level it hits, and the two-handed sword puts the off-hand dagger back in the inventory
        player.rsmc.skills[Skills.ATTACK].setCurrentLevel(46)
        // lastAttack is not reset between the two attempts, so this hit landing also shows that
        // the refused attack did not start a new cooldown.
        Game.attack(player, zombie)
        assertTrue(zombie.func_110143_aJ() < health)
        // The off hand is empty and the inventory holds exactly one dagger, so the dagger was
        // moved rather than lost or copied.
        assertTrue(player.func_184592_cb().func_190926_b())
        assertEquals(1, PlayerInventoryManager(player).getCount(ItemStack(dagger)))
    }

    @Test
    fun specialAttackToggledOnUsesEnergyThenCoolsDown() {
        // the dragon longsword's Sever: 55 energy; the sword needs Attack 66
        player.rsmc.skills[Skills.ATTACK].setCurrentLevel(66)
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.kit_dragon.longsword))
        // lastAttack is set far in the past so the longsword's attack time cannot hold back the
        // special.
        player.setCooldown("lastAttack", -1000)
        val energy = player.rsmc.specialEnergy
        // Calls the packet's server handler directly, with the player as sender, the same way a
        // client toggle would arrive.
        fun toggleOn() = SetSpecialState.handleServer(SetSpecialState(player.func_145782_y(), SpecialAttackState.ACTIVE), player)

        toggleOn()
        Game.attack(player, zombie())

        // Energy drops by exactly Sever's 55, and the state falls back to INACTIVE after one use.
        assertEquals(energy - 55.0, player.rsmc.specialEnergy, 1e-6)
        assertEquals(SpecialAttackState.INACTIVE, player.rsmc.specialState)
        // it can't be switched on again for a second
        toggleOn()
        assertEquals(SpecialAttackState.INACTIVE, player.rsmc.specialState)
        // 20 ticks make up the one second the lock lasts, after which toggling succeeds.
        repeat(20) { Game.tick(player.field_70170_p) }
        toggleOn()
        assertEquals(SpecialAttackState.ACTIVE, player.rsmc.specialState)
    }

    @Test
    fun barrowsSetEffectNeedsTheFullSet() {
        listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE).forEach { player.rsmc.skills[it].setCurrentLevel(70) }
        // far from a Constitution level-up, which would heal too
        player.rsmc.skills[Skills.CONSTITUTION].setCurrentLevel(80)
        // equipToEntity puts the whole Guthan kit on. Removing the legs later is what breaks the
        // set.
        ItemLibrary.kit_guthan.equipToEntity(player)
        val zombie = zombie()
        // The 1000 here lets the zombie be set back to 1000 before each attack, so forty hits
        // never kill it.
        zombie.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1000.0)
        // Guthan's set heals its wearer by the damage dealt, a quarter of the time
        fun heals(attacks: Int) = (1..attacks).count {
            // 50 must sit below the player's maximum health, or a heal could never show.
            player.func_70606_j(50f)
            zombie.func_70606_j(1000f)
            zombie.field_70172_ad = 0
            player.setCooldown("lastAttack", -1000)
            Game.attack(player, zombie)
            player.func_110143_aJ() > 50f
        }
        // At one chance in four, all 40 attacks failing to heal has probability 0.75^40, about
        // 1e-5.
        assertTrue(heals(40) > 0)

        // Emptying the legs slot breaks the set, so none of the next 40 attacks may heal.
        player.func_184201_a(EquipmentSlotType.LEGS, ItemStack.field_190927_a)
        assertEquals(0, heals(40))
    }

    @Test
    fun boundPrayerDrainsGivesItsBonusAndSwitchesOffAtZero() {
        Fixture.command("/rsmclevel Player prayer 10")
        val prayer = player.rsmc.prayer
        val points = prayer.prayerPoints

        // Binds defence_low the way the server handles a toggle from the client.
        TogglePrayerMessage.handleServer(TogglePrayerMessage("defence_low"), player)
        // 20 ticks is one second. At one point per 1.2 seconds that drains 1 / 1.2 ≈ 0.833 points,
        // the amount checked below.
        repeat(20) { Game.tick(player.field_70170_p) }
        // defence_low drains a point every 1.2 seconds
        assertEquals(points - 1 / 1.2, prayer.prayerPoints, 1e-6)
        assertTrue(prayer.getBonus(player, Skills.DEFENCE) > 0.0)

        // With one point left, 30 ticks (1.5 seconds) would drain 1.25 points. The total must stop
        // at exactly 0.0 and must not go negative.
        prayer.prayerPoints = 1.0
        repeat(30) { Game.tick(player.field_70170_p) }
        assertEquals(0.0, prayer.prayerPoints)
        // At zero the prayer switches off and its Defence bonus is gone.
        assertFalse(prayer.active)
        assertEquals(0.0, prayer.getBonus(player, Skills.DEFENCE))
        // The client is told the new point total through SetPrayerPoints.
        assertTrue(RSMCPacketHandler.channel.sentTo(player).any { it is SetPrayerPoints })
    }

    @Test
    fun playersFightOnlyWhenBothHavePvpOn() {
        val world = player.func_71121_q()
        // Bob is a second server player, placed one block along +x like the zombies.
        val bob = ServerPlayerEntity(player.field_71133_b, world, GameProfile(UUID.randomUUID(), "Bob"), PlayerInteractionManager(world))
        bob.func_70107_b(player.field_70165_t + 1, player.field_70163_u, player.field_70161_v)
        world.func_217376_c(bob)
        val health = bob.func_110143_aJ()
        // Only the attacker turns PvP on here, so the first attack must leave Bob's health
        // unchanged.
        TogglePVPMessage.handleServer(TogglePVPMessage(player.func_145782_y(), true), player)

        Game.attack(player, bob)
        assertEquals(health, bob.func_110143_aJ())

        // Bob turns on his own flag as sender, so both flags are now on.
        TogglePVPMessage.handleServer(TogglePVPMessage(bob.func_145782_y(), true), bob)
        Game.attack(player, bob)
        // Health drops only now. lastPVP is then the world time plus 5 * 60 * 20 = 6000 ticks, and
        // the value is exact because no tick passes between the hit and the check.
        assertTrue(bob.func_110143_aJ() < health)
        // both stay in PvP for five minutes
        assertEquals(world.func_82737_E() + 5 * 60 * 20, bob.getCooldown("lastPVP"))
    }

    @Test
    fun retributionHurtsThoseAroundOnEverySideWhenItsPrayerDies() {
        Fixture.command("/rsmclevel Player prayer 46")
        TogglePrayerMessage.handleServer(TogglePrayerMessage("retribution"), player)
        val east = zombie()
        // A second zombie moved one block along -x, the side opposite the first, so both sides are
        // covered.
        val west = zombie().also { it.func_70107_b(player.field_70165_t - 1, player.field_70163_u, player.field_70161_v) }
        // The player's func_70645_a runs with the east zombie as the source of the damage. The
        // west zombie must be hurt too, though it played no part.
        player.func_70645_a(EntityDamageSource("mob", east))
        assertTrue(east.func_110143_aJ() < east.func_110138_aP())
        assertTrue(west.func_110143_aJ() < west.func_110138_aP())
    }
}
