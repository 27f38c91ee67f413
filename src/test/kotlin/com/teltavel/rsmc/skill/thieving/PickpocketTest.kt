/*
 * Checks the thieving pickpocket flow end to end. A plugin JSON written through TestPlugins
 * defines two targets, a fixture player sneaks and interacts with spawned mobs, and the resulting
 * messages, gold, experience, inventory and health are compared. The helper builds each definition
 * from a target fragment, a base chance and a message fragment, so the two entries differ only
 * there. Two fixture sessions run one after the other, and most values are captured into locals
 * before each Fixture.stop. TestPlugins.clear runs before writing and after stopping, so the
 * plugin files only exist for this test.
 */
package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.plugins.TestPlugins
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import host.Game
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.merchant.villager.VillagerData
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Hand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PickpocketTest {
    /**
     * Returns one pickpocket entry as a JSON object. target and message are spliced in raw, so
     * they must already be quoted key-value pairs. The test relies on baseChance 1.0 always
     * succeeding and 0.0 always failing. Each entry needs thieving level 0, grants 25 exp and
     * rolls the shared pp_loot table.
     */
    private fun pickpocket(target: String, chance: Double, message: String) =
        """{$target, "notificationName": "Mark",
            "icon": {"id": "minecraft:feather"}, "baseChance": $chance, $message,
            "requirements": [{"skill": "thieving", "level": 0, "exp": 25}], "tables": [{"table": "pp_loot"}]}"""

    @Test
    fun `sneaking and right-clicking a defined mob steals loot, coins and XP, or fails with a message and damage`() {
        TestPlugins.clear()
        // Two definitions: the farmer villager with chance 1.0 and a success message, and an
        // abyssal demon named Guard with chance 0.0 and a failure message. pp_loot gives exactly 5
        // gold coins (min equals max) plus one feather, which matches the later +5 coins and 1
        // feather checks.
        TestPlugins.write("thieving", "pickpockets.json" to """{
            "pickpockets": [${pickpocket("\"entity\": \"minecraft:villager\", \"profession\": \"minecraft:farmer\"", 1.0, "\"successMessage\": \"Got it\"")},
                            ${pickpocket("\"entity\": \"rsmc:entity_abyssal_demon\", \"customName\": \"Guard\"", 0.0, "\"failureMessage\": \"Caught\"")}],
            "tables": [{"name": "pp_loot", "items": [{"items": [
                {"item": {"id": "rsmc:item_gold_coin"}, "min": 5, "max": 5}, {"item": {"id": "minecraft:feather"}}]}]}]}""")
        // Adds the target to the current player's world, sets sneaking and interacts with the main
        // hand. It returns only the messages that arrived during that interaction, by dropping the
        // count that existed before. It reads Fixture.player, so it serves whichever session is
        // running.
        fun pickpocket(target: LivingEntity): List<String> {
            val player = Fixture.player
            player.field_70170_p.func_217376_c(target)
            player.func_70095_a(true)
            val before = player.receivedMessages.size
            Game.interact(player, target, Hand.MAIN_HAND)
            return player.receivedMessages.drop(before).map { it.string }
        }

        val player = Fixture.start()
        val thieving = player.rsmc.skills[Skills.THIEVING]
        // Baselines taken before any interaction, so each later difference is caused by the
        // pickpocket alone.
        val coins = player.rsmc.goldPieces
        val exp = thieving.totalExperience
        // The villager is created with the profession looked up in the Forge registry but is not
        // spawned here; the pickpocket helper adds it to the world.
        fun villager(profession: String) = EntityType.VILLAGER.create(player.field_70170_p)
            .apply { setVillagerData(VillagerData(ForgeRegistries.PROFESSIONS.getValue(ResourceLocation(profession)))) }
        // a librarian is not the farmer the definition names: nothing is taken
        val ignored = pickpocket(villager("minecraft:librarian"))
        // The gold difference is an Int and the experience difference a Double, hence the expected
        // listOf(0, 0.0).
        val ignoredGains = listOf(player.rsmc.goldPieces - coins, thieving.totalExperience - exp)
        val stolen = pickpocket(villager("minecraft:farmer"))
        val stolenExp = thieving.totalExperience - exp
        // Counts the feathers in the inventory; the loot table should give exactly one.
        val feathers = PlayerInventoryManager(player).getCount(ItemStack(Items.FEATHER))
        Fixture.stop()

        // Another thief: the first one's pickpocketing cooldown doesn't count
        val thief = Fixture.start()
        // Constitution is raised first and health is then filled to the new maximum, so the health
        // baseline reflects that level.
        Fixture.command("/rsmclevel Player constitution 10")
        thief.func_70606_j(thief.func_110138_aP())
        val health = thief.func_110143_aJ()
        val thiefCoins = thief.rsmc.goldPieces
        // The custom name Guard matches the customName filter of the second definition, whose 0.0
        // chance makes the attempt fail.
        val caught = pickpocket(EntityLibrary.entity_abyssal_demon.create(thief.field_70170_p)!!.apply { func_200203_b(StringTextComponent("Guard")) })
        Fixture.stop()
        TestPlugins.clear()

        assertEquals(emptyList<String>(), ignored)
        assertEquals(listOf(0, 0.0), ignoredGains)
        assertEquals(listOf("Got it"), stolen)
        assertEquals(coins + 5, player.rsmc.goldPieces)
        assertEquals(1, feathers)
        assertEquals(25.0, stolenExp)
        assertEquals(listOf("Caught"), caught)
        assertEquals(health - 10, thief.func_110143_aJ()) // 1 vanilla damage is 10 RSMC health
        // A failed attempt adds no coins.
        assertEquals(thiefCoins, thief.rsmc.goldPieces)
    }
}
