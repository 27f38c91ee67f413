/*
 * Sets one value in each part of a player's mod data and stops the fixture so the world saves. It
 * then clears the in-memory data with setAllPlayerData and starts a new server with the same
 * profile id and name. Each value must come back on the loaded data. Clearing memory first makes
 * this check a load from disk, not a lookup of the object already held.
 */
package com.teltavel.rsmc.data

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.container.inventory.getWrapped
import com.teltavel.rsmc.skill.Skills
import host.Launcher
import java.io.File
import java.util.UUID
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Test

class PlayerDataTest {
    @Test
    fun `player data saved when the world saves comes back after a restart`() {
        val player = Fixture.start()
        val profile = player.func_146103_bH()
        val data = player.rsmc
        data.skills.getSkill(Skills.MINING).setCurrentLevel(30)
        data.goldPieces = 1234
        data.staminaPoints = 42.0
        data.prayer.prayerPoints = 7.5
        data.slayer.slayerPoints = 12
        data.spellBook.currentSpellBookIndex = 1
        data.equipment.inventory.cape = ItemStack(Items.BUCKET)
        data.bank.func_70299_a(0, ItemStack(Items.COBBLESTONE, 5))

        Fixture.stop() // the world saves
        setAllPlayerData(false, HashMap()) // a new process starts with nothing in memory
        val again = Launcher.startServer(File("."), GameProfile(profile.id, profile.name))

        val loaded = again.rsmc
        // The loaded data must be a different object from the one set before the restart.
        assertNotSame(data, loaded)
        assertEquals(30, loaded.skills.getSkill(Skills.MINING).currentLevel)
        assertEquals(1234, loaded.goldPieces)
        assertEquals(42.0, loaded.staminaPoints)
        assertEquals(7.5, loaded.prayer.prayerPoints)
        assertEquals(12, loaded.slayer.slayerPoints)
        assertEquals(1, loaded.spellBook.currentSpellBookIndex)
        assertEquals(Items.BUCKET, loaded.equipment.inventory.cape.func_77973_b())
        assertEquals(5, loaded.bank.func_70301_a(0).getWrapped().count) // the bank keeps the amount in the tag
    }
}
