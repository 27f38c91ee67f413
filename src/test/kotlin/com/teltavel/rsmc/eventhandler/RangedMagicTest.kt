package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemProjectileLauncher
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.SpellProjectileData
import com.teltavel.rsmc.packets.spells.CastSpellMessage
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.SpellScript
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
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
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class RangedMagicTest {
    private lateinit var player: ServerPlayerEntity
    private lateinit var zombie: ZombieEntity

    /** Every roll hits. */
    private object AlwaysHit {
        @SubscribeEvent
        fun onHitChance(event: HitChanceEvent) {
            event.hitTest = 0.0
        }
    }

    /** A bolt that deals 50 damage. */
    private object Bolt : SpellScript("bolt") {
        override fun onCombatEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper) = 50f
    }

    @BeforeEach
    fun start() {
        player = Fixture.start()
        repeat(60) { Game.tick(player.field_70170_p) }
        MinecraftForge.EVENT_BUS.register(AlwaysHit)
        // three blocks in front of the player, who looks along +z
        zombie = ZombieEntity(zombieType, player.field_70170_p)
        zombie.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v + 3)
        player.field_70170_p.func_217376_c(zombie)
    }

    @AfterEach
    fun stop() {
        MinecraftForge.EVENT_BUS.unregister(AlwaysHit)
        Fixture.stop()
    }

    private fun flyAndHit(): Float {
        val health = zombie.func_110143_aJ()
        repeat(10) { Game.tick(player.field_70170_p) }
        return health - zombie.func_110143_aJ()
    }

    @Test
    fun bowFiresTheEquippedArrowAndItHits() {
        val bow = ItemProjectileLauncher(Item.Properties(), ProjectileType.ARROW, 3f, 20)
        val arrows = ItemAmmo(Item.Properties(), ProjectileType.ARROW, 0xFFFFFF)
        player.func_184611_a(Hand.MAIN_HAND, ItemStack(bow))
        player.rsmc.equipment.inventory.ammo = ItemStack(arrows, 5)

        Game.useItem(player, Hand.MAIN_HAND)

        assertEquals(4, player.rsmc.equipment.inventory.ammo.func_190916_E())
        assertEquals(1, player.field_70170_p.getAllEntities().filterIsInstance<EntityProjectileArrow>().size)
        assertTrue(flyAndHit() >= 1f)
    }

    @Test
    fun boundSpellUsesRunesGivesExperienceAndDamages() {
        val rune = Item(Item.Properties())
        val spell = MagicSpell("bolt", "Bolt", emptyList(), "Standard", 20, 20, 1.0,
            SkillRequirements().require(Skills.MAGIC, 1, 10.0), true, listOf(ItemStack(rune, 2)),
            SpellProjectileData(32.0, 1.0, 10, 100, false), null, true, null, null, emptyList(), listOf(Bolt))
        player.rsmc.spellBook.boundSpell = spell
        PlayerInventoryManager(player).addItem(ItemStack(rune, 5))
        val magic = player.rsmc.skills[Skills.MAGIC].totalExperience

        CastSpellMessage.handleServer(CastSpellMessage(Hand.MAIN_HAND), player)

        assertEquals(3, PlayerInventoryManager(player).getCount(ItemStack(rune)))
        // 10 experience split by magic's attributes: 1/4 accuracy and 1/4 power to Magic
        assertEquals(5.0, player.rsmc.skills[Skills.MAGIC].totalExperience - magic, 1e-6)
        assertTrue(flyAndHit() >= 1f)
    }

    companion object {
        private val zombieType: EntityType<ZombieEntity> =
            EntityType.Builder.create<ZombieEntity>({ type, world -> ZombieEntity(type, world) }, EntityClassification.MONSTER).build("zombie")
    }
}
