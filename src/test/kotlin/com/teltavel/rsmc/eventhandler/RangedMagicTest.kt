/*
 * Tests ranged and magic attacks made with projectiles on a fixture server where hits are forced.
 * Before each test, TestPlugins writes a magic plugin defining the spell t_bolt (two air runes, 10
 * experience, a script returning 50) and a skeleton variant, t_caster, whose script always picks
 * that spell. ForceHit then starts the player, 60 ticks pass, and a zombie is placed three blocks
 * along +z. flyAndHit lets a shot fly for 10 ticks and returns the health the zombie lost.
 * Teardown removes the client player that the cast test installs, stops ForceHit and deletes the
 * plugins.
 */
package com.teltavel.rsmc.eventhandler

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.spells.CastSpellMessage
import com.teltavel.rsmc.plugins.TestPlugins
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import host.Game
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.player.ClientPlayerEntity
import net.minecraft.entity.EntityType
import net.minecraft.entity.monster.ZombieEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.world.World
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.storage.WorldInfo
import net.minecraftforge.client.event.InputEvent
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

class RangedMagicTest {
    private lateinit var player: ServerPlayerEntity
    private lateinit var zombie: ZombieEntity
    /**
     * The air rune, which the tests expect to match the rsmc:item_rune_air entry in t_bolt's
     * runes.
     */
    private val rune = ItemLibrary.kit_air.rune

    @BeforeEach
    fun start() {
        // a bolt that deals 50 damage, for two air runes; a skeleton that casts it
        TestPlugins.clear()
        TestPlugins.write("magic", "bolt.js" to "function onCombatEntity(args) { return 50 }",
            "caster.js" to "function selectSpell(args) { return 't_bolt' }",
            "magic.json" to """{"spells": [{"name": "t_bolt", "globalDelay": 1000, "projectile": {"velocity": 1.0},
                    "requirements": [{"skill": "magic", "level": 1, "exp": 10}], "runes": [{"id": "rsmc:item_rune_air", "count": 2}],
                    "scripts": [{"name": "bolt.js"}]}],
                "variants": [{"name": "t_caster", "entity": "minecraft:skeleton", "wild": true, "weight": 1,
                    "skills": [{"skill": "magic", "level": 10}], "scripts": [{"name": "caster.js"}]}]}""")
        // The plugin files exist before the fixture starts.
        player = ForceHit.start()
        repeat(60) { Game.tick(player.field_70170_p) }
        // three blocks in front of the player, who looks along +z
        zombie = EntityType.ZOMBIE.create(player.field_70170_p)
        zombie.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v + 3)
        player.field_70170_p.func_217376_c(zombie)
    }

    @AfterEach
    fun stop() {
        // The cast test puts a client player on the shared Minecraft instance. Clearing it keeps
        // that player out of later tests.
        Minecraft.func_71410_x().field_71439_g = null
        ForceHit.stop()
        TestPlugins.clear()
    }

    /**
     * Allows ten ticks for a shot to cover the three blocks. It measures health lost during that
     * time, so it must be called right after the shot.
     */
    private fun flyAndHit(): Float {
        val health = zombie.func_110143_aJ()
        repeat(10) { Game.tick(player.field_70170_p) }
        return health - zombie.func_110143_aJ()
    }

    private fun readyToCast(caster: PlayerEntity) {
        // Level 1 meets t_bolt's magic requirement of level 1.
        caster.rsmc.skills[Skills.MAGIC].setCurrentLevel(1)
        caster.rsmc.spellBook.boundSpell = MagicSpells.getItem("t_bolt")
        // in the backpack, the hand stays free to cast
        caster.field_71071_by.field_70462_a[9] = ItemStack(rune, 5)
    }

    @Test
    fun bowFiresTheEquippedArrowAndItHits() {
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(ItemLibrary.kit_wood_common.shortbow))
        // Five bronze arrows in the ammo slot. The shot must take one from there, leaving 4.
        player.rsmc.equipment.inventory.ammo = ItemStack(ItemLibrary.kit_bronze.arrow, 5)

        Game.useItem(player, Hand.MAIN_HAND)

        assertEquals(4, player.rsmc.equipment.inventory.ammo.func_190916_E())
        // Exactly one arrow entity exists after the single use.
        assertEquals(1, player.field_70170_p.getAllEntities().filterIsInstance<EntityProjectileArrow>().size)
        assertTrue(flyAndHit() >= 1f)
    }

    @Test
    fun clickCastsTheBoundSpellWithItsRunesExperienceAndCooldown() {
        // the player's client, with the same data
        val clientWorld = World(WorldInfo(), DimensionType.OVERWORLD, true)
        // Same UUID as the server player, so the client and server copies are the same player.
        val client = ClientPlayerEntity(clientWorld, GameProfile(player.func_110124_au(), "Player")).also(clientWorld::func_217376_c)
        Minecraft.func_71410_x().apply { field_71439_g = client; field_71441_e = clientWorld; func_147108_a(null) }
        // The client world gets the same 60 ticks the server had.
        repeat(60) { Game.tick(clientWorld) }
        // Both copies are prepared: the client's copy must be ready for the click to send a cast,
        // and the runes and experience are read from the server's copy.
        readyToCast(client)
        readyToCast(player)
        val magic = player.rsmc.skills[Skills.MAGIC].totalExperience
        fun click() = MinecraftForge.EVENT_BUS.post(InputEvent.MouseInputEvent(GLFW.GLFW_MOUSE_BUTTON_RIGHT, GLFW.GLFW_PRESS, 0))

        click()

        assertTrue(RSMCPacketHandler.channel.sentToServer().lastOrNull() is CastSpellMessage)
        // 5 runes less t_bolt's 2 leaves 3. The spell's 10 experience gives Magic 10 × (1/4 + 1/4)
        // = 5.0.
        assertEquals(3, PlayerInventoryManager(player).getCount(ItemStack(rune)))
        // 10 experience split by magic's attributes: 1/4 accuracy and 1/4 power to Magic
        assertEquals(5.0, player.rsmc.skills[Skills.MAGIC].totalExperience - magic, 1e-6)
        // The bolt script returns 50, so any hit shows at least one point of damage.
        assertTrue(flyAndHit() >= 1f)
        // ten ticks later the spell is still cooling down
        click()
        // Still 3 runes: the second click falls inside the cooldown and casts nothing.
        assertEquals(3, PlayerInventoryManager(player).getCount(ItemStack(rune)))
    }

    @Test
    fun mobCastsItsVariantsSpell() {
        val caster = EntityType.SKELETON.create(player.field_70170_p)
        // The skeleton stands six blocks along +x, out of melee reach, matching the entity and
        // wild flag of t_caster.
        caster.func_70107_b(player.field_70165_t + 6, player.field_70163_u, player.field_70161_v)
        player.field_70170_p.func_217376_c(caster)
        caster.func_70624_b(player)
        val health = player.func_110143_aJ()

        var cast = false
        var hurt = false
        // Over 40 ticks both flags latch: cast once any spell projectile exists, and hurt once the
        // player's health drops below its starting value.
        repeat(40) {
            Game.tick(player.field_70170_p)
            cast = cast || player.field_70170_p.getAllEntities().any { it is EntityProjectileSpell }
            // seen before the player regenerates
            hurt = hurt || player.func_110143_aJ() < health
        }

        assertTrue(cast)
        assertTrue(hurt)
    }
}
