/*
 * A plugin defines four mob variants, a patch and two drop tables, and the test spawns five
 * abyssal demons. It checks the variant each demon got, plus its skills, bonus, equipment and
 * combined drops. It also checks that a player variant's scripts hear the player's interactions.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.plugins.TestPlugins
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import host.Game
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.Items
import net.minecraft.util.DamageSource
import net.minecraft.util.Hand
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class MobVariantTest {
    @Test
    fun `a mob spawns as a wild variant by weight, with its skills, bonuses, equipment and patched drops`() {
        TestPlugins.clear()
        // touch.js belongs to v_toucher, the player variant, so it answers when the player
        // interacts with a mob.
        TestPlugins.write("mobs", "touch.js" to "function onEntityInteract(args) { args.self.sendMessage(args.other.entityType) }\n" +
                "function onEntityInteractSpecific(args) { args.self.sendMessage('at ' + args.other.entityType) }",
            "mobs.json" to """{
            "variants": [
                {"name": "v_brute", "entity": "rsmc:entity_abyssal_demon", "wild": true, "weight": 1,
                 "skills": [{"skill": "attack", "level": 40}], "skillSet": {"defence": 30}, "bonuses": {"power.melee": 12},
                 "equipment": {"mainhand": [{"weight": 1, "item": {"id": "minecraft:bucket"}}, {"weight": 0, "item": {"id": "minecraft:feather"}}]},
                 "drops": [{"table": "v_loot"}]},
                {"name": "v_never", "entities": ["rsmc:entity_abyssal_demon"], "wild": true, "weight": 0},
                {"name": "v_named", "entity": "rsmc:entity_abyssal_demon", "weight": 100},
                {"name": "v_toucher", "entity": "minecraft:player", "wild": true, "scripts": [{"name": "touch.js"}]}],
            "variantPatches": [{"name": "v_brute", "drops": [{"table": "v_extra"}]}],
            "tables": [{"name": "v_loot", "items": [{"item": {"id": "minecraft:feather"}}]},
                       {"name": "v_extra", "items": [{"item": {"id": "minecraft:quartz"}}]}]}""")
        val player = Fixture.start()
        val world = player.field_70170_p

        // All five must be v_brute: v_never has weight 0 and v_named is not wild, leaving v_brute
        // as the only candidate.
        val demons = List(5) { EntityLibrary.entity_abyssal_demon.create(world)!!.also { world.func_217376_c(it) } }
        val demon = demons.first()
        // the player's variant is told of the mob the player right-clicks
        Game.interact(player, demon, Hand.MAIN_HAND)
        // The specific interaction handler fires first, so its "at" message is second to last.
        assertEquals(listOf("at rsmc:entity_abyssal_demon", "rsmc:entity_abyssal_demon"), player.receivedMessages.takeLast(2).map { it.string })
        // Killing with a player damage source spills the variant's drops as item entities, which
        // are gathered next.
        demon.func_70645_a(DamageSource.func_76365_a(player))
        val drops = world.getAllEntities().filterIsInstance<ItemEntity>().map { it.func_92059_d().func_77973_b() }
        // Cleanup runs before the assertions; the checks below only read the demons and drops
        // already captured, and a failing one leaves no plugin files behind.
        Fixture.stop()
        TestPlugins.clear()

        assertEquals(List(5) { "v_brute" }, demons.map { it.rsmc.variant?.name })
        assertEquals(40, demon.rsmc.skills[Skills.ATTACK].currentLevel)
        assertEquals(30, demon.rsmc.skills[Skills.DEFENCE].currentLevel)
        assertEquals(12, CombatCalculator.getStatBonus(demon, EquipmentStats.powerMelee))
        // The feather entry has weight 0, so the main hand always gets the bucket.
        assertEquals(Items.BUCKET, demon.func_184614_ca().func_77973_b())
        // The feather from v_loot plus the quartz from v_extra: the patch adds to v_brute's drops
        // rather than replacing them.
        assertEquals(setOf(Items.FEATHER, Items.QUARTZ), drops.toSet())
    }
}
