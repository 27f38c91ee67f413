/*
 * Runs the launcher as its own process in a fresh folder and types commands on its standard input.
 * It then checks the printed output, the registry dump and the saved player file. The second test
 * relaunches in the same folder with a plugin added, checking that saved data survives and that
 * the plugin's login script prints.
 */
package com.teltavel.rsmc

import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.skill.Skills
import java.io.File
import java.util.UUID
import net.minecraft.nbt.CompressedStreamTools
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The start as the README gives it: the launcher run on its own in a folder, with commands typed on its input. */
class LauncherTest {
    /**
     * JUnit creates one instance per test method by default, so each test starts from an emptied
     * folder.
     */
    private val folder = File("launcher").apply { deleteRecursively(); mkdirs() }

    /** Runs the launcher in [folder], types [lines], and returns what it printed. */
    private fun launch(vararg lines: String): String {
        val java = File(System.getProperty("java.home"), "bin/java").path
        // Uses the running Java and the test classpath. Merging stderr into the output lets the
        // tests see exceptions and the script's console.error text.
        val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "host.Launcher")
            .directory(folder).redirectErrorStream(true).start()
        // Closing the writer ends the input, which the launcher treats as the end of the session,
        // and the player is saved.
        process.outputStream.bufferedWriter().use { it.write(lines.joinToString("\n", postfix = "\n")) }
        // The output is read in full before waitFor, so a full pipe cannot stall the child. A
        // nonzero exit fails with the output shown.
        val output = process.inputStream.bufferedReader().readText()
        assertEquals(0, process.waitFor(), output)
        return output
    }

    /** The data the launcher's player was saved with. */
    private fun savedData(): RSMCData {
        // Offline players get a UUID derived from this prefix and name, so the data file name is
        // known in advance.
        val uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Player".toByteArray())
        val tag = File(folder, "rsmc/data/$uuid.dat").inputStream().use { CompressedStreamTools.func_74796_a(it) }
        return RSMCData().apply { readFromNBT(tag) }
    }

    @Test
    fun `the mod loads, runs typed commands as the player, prints what the player is told and saves at the end`() {
        val output = launch("/rsmclevel Player mining 50", "/rsmclevel Player mining fifty")

        assertFalse("Exception" in output, output)
        assertTrue("Invalid integer 'fifty'" in output, output)
        val registries = JsonParser.parseString(File(folder, "rsmc/registries.json").readText()).asJsonObject
        assertTrue(registries["items"].asJsonArray.contains(JsonPrimitive("rsmc:item_rune_essence")))
        assertTrue(registries["entities"].asJsonArray.contains(JsonPrimitive("rsmc:entity_abyssal_demon")))
        assertTrue(registries["events"].asJsonArray.contains(JsonPrimitive("com.teltavel.rsmc.event.skill.GainExpEvent")))
        assertEquals(50, savedData().skills.getSkill(Skills.MINING).currentLevel)
    }

    @Test
    fun `a second start in the same folder finds the saved player data and the plugins`() {
        // The plugin is written after the first run, so only the second start loads it.
        launch("/rsmclevel Player mining 50")
        val plugin = File(folder, "rsmc/plugins/greeter").apply { mkdirs() }
        File(plugin, "plugin.json").writeText("""{"name": "greeter"}""")
        File(plugin, "defs.json").writeText("""{"eventHandlers": [{"event":
            "net.minecraftforge.event.entity.player.PlayerEvent${'$'}PlayerLoggedInEvent", "scripts": [{"name": "greet.js"}]}]}""")
        File(plugin, "greet.js").writeText("function onEvent(args) { console.error('welcome back') }")

        val output = launch("/rsmccoins Player 7")

        assertTrue("welcome back" in output, output)
        assertEquals(50, savedData().skills.getSkill(Skills.MINING).currentLevel)
        assertEquals(7, savedData().goldPieces)
    }
}
