/*
 * Checks that loading without a config file writes the defaults, and that a later load reads
 * values edited into that file.
 */
package com.teltavel.rsmc

import java.io.File
import net.minecraftforge.fml.loading.FMLPaths
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RSMCConfigTest {

    private val file = FMLPaths.CONFIGDIR.get().resolve("rsmc-common.toml").toFile()

    @Test
    fun firstLoadWritesDefaultsAndLaterLoadsReadTheFile() {
        // Deleting the file first forces the path that writes the defaults.
        file.delete()
        RSMCConfig.loadConfigs()
        val written = file.readText()
        assertTrue(written.contains("runeRuinsChance = 128"), written)
        assertTrue(written.contains("timer = 320\n"), written)
        assertEquals(128, RSMCConfig.runeRuinsChance.get())

        // Each edit matches the whole written line. String.replace changes every match, so any
        // timer written as 320 becomes 5, not only iron's.
        file.writeText(
            written.replace("runeRuinsChance = 128", "runeRuinsChance = 7")
                .replace("timer = 320\n", "timer = 5\n")
                .replace("runeEssencePortalChance = 128", "runeEssencePortalChance = 0")
        )
        RSMCConfig.loadConfigs()
        assertEquals(7, RSMCConfig.runeRuinsChance.get())
        assertEquals(5, RSMCConfig.Ores.iron.timer.get())
        // below defineInRange's minimum of 1: the default stands
        assertEquals(128, RSMCConfig.runeEssencePortalChance.get())
    }
}
