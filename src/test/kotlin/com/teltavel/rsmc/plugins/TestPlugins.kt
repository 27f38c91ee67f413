package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.Fixture
import java.io.File
import net.minecraft.client.Minecraft

/** Writes plugin folders where the server reads them at start: `./rsmc/plugins/<plugin>/`. */
object TestPlugins {
    /**
     * This path is relative to the working directory and matches the one PluginLoadingTest writes
     * to.
     */
    private val folder = File("./rsmc/plugins")

    fun write(plugin: String, vararg files: Pair<String, String>) {
        files.forEach { (name, text) -> File(folder, "$plugin/$name").apply { parentFile.mkdirs() }.writeText(text) }
    }

    fun clear() = folder.deleteRecursively()

    /** Ends the session and its client, and takes the plugins out of the folder. */
    fun stop() {
        Minecraft.func_71410_x().field_71439_g = null
        Minecraft.func_71410_x().field_71441_e = null
        Fixture.stop()
        // Done after Fixture.stop, so the next start finds no plugins from this test.
        clear()
    }
}
