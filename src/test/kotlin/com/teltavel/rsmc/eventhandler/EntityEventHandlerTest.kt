package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.ItemDropProvider
import com.teltavel.rsmc.droptable.PreWeighedCollection
import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.StatusEffectScript
import com.teltavel.rsmc.statuseffects.StatusEffect
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.StatusEffects
import com.teltavel.rsmc.util.WeightedObject
import host.Game
import net.minecraft.entity.EntityClassification
import net.minecraft.entity.EntityType
import net.minecraft.entity.item.ItemEntity
import net.minecraft.entity.monster.ZombieEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class EntityEventHandlerTest {
    private lateinit var player: ServerPlayerEntity

    @BeforeEach
    fun start() {
        player = Fixture.start()
    }

    @AfterEach
    fun stop() = Fixture.stop()

    /** Counts its ticks and ends the effect after three. */
    private class CountingScript : StatusEffectScript("counting") {
        var ticks = 0
        var expired = false

        override fun tick(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
            if (++ticks == 3) effect.isActive = false
        }

        override fun onEffectExpired(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
            expired = true
        }
    }

    @Test
    fun statusEffectTicksUntilItsScriptEndsIt() {
        val script = CountingScript()
        StatusEffects.addItem("counting", StatusEffect("counting", listOf(script)))
        StatusEffects.applyStatusEffectToEntity(StatusEffectInstance("counting", 2), player)

        repeat(5) { Game.tick(player.field_70170_p) }
        assertEquals(2, script.ticks)

        repeat(3) { Game.tick(player.field_70170_p) }
        assertEquals(3, script.ticks)
        assertEquals(true, script.expired)
        assertNull(StatusEffects.getStatusEffectFromEntity("counting", player))
        StatusEffects.removeItem("counting")
    }

    @Test
    fun variantMobIsEquippedOnSpawnAndDropsItsTable() {
        val sword = Item(Item.Properties())
        val bone = Item(Item.Properties())
        DropTables.addItem("bones", DropTable(PreWeighedCollection(listOf(WeightedObject(1f, ItemDropProvider(ItemStack(bone), 2..2)))), emptyList()))
        val variant = MobVariant("armed", emptyMap(), emptyMap(),
            mapOf(EquipmentSlot.MAINHAND to listOf(WeightedObject(1f, ItemStack(sword)))),
            listOf(DropPicker("bones", 1, 1.0)), emptyList(), emptyMap(), null)
        MobVariants.addVariant(listOf(zombieType), true, 1f, variant)

        val world = player.field_70170_p
        val zombie = ZombieEntity(zombieType, world)
        world.func_217376_c(zombie)
        assertSame(variant, zombie.rsmc.variant)
        assertSame(sword, zombie.func_184614_ca().func_77973_b())

        zombie.func_70645_a(DamageSource.func_76365_a(player))
        val drops = world.getAllEntities().filterIsInstance<ItemEntity>().map { it.func_92059_d() }.filter { it.func_77973_b() === bone }
        assertEquals(2, drops.sumOf { it.func_190916_E() })

        MobVariants.removeVariant("armed")
        DropTables.removeItem("bones")
    }

    companion object {
        private val zombieType: EntityType<ZombieEntity> =
            EntityType.Builder.create<ZombieEntity>({ type, world -> ZombieEntity(type, world) }, EntityClassification.MONSTER).build("zombie")
    }
}
