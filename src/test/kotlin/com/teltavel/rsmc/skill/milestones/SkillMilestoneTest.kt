/*
 * Checks that reaching a skill milestone posts a message to the configured webhook, using a local
 * JDK HttpServer as the receiver. The config file is rewritten and reloaded before the fixture
 * starts, and again in finally.
 */
package com.teltavel.rsmc.skill.milestones

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import net.minecraftforge.fml.loading.FMLPaths
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SkillMilestoneTest {
    private fun setWebhook(address: String) {
        val file = FMLPaths.CONFIGDIR.get().resolve("rsmc-common.toml").toFile()
        file.parentFile.mkdirs()
        // Writes a minimal TOML file with only the webhook key in its [discord] section, then
        // reloads the configs to pick up the new address.
        file.writeText("[discord]\n\twebhook = \"$address\"\n")
        RSMCConfig.loadConfigs()
    }

    @Test
    fun reachingAMilestoneBroadcastsItToTheWebhook() {
        val received = CopyOnWriteArrayList<String>()
        // Port 0 lets the system choose a free port. The handler stores each body in a
        // CopyOnWriteArrayList because requests are handled on a thread other than the test's.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/webhook") { exchange ->
            received += exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // A status of 204 with a length of -1 replies with no body.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            setWebhook("http://127.0.0.1:${server.address.port}/webhook")
            val player = Fixture.start()
            val woodcutting = player.rsmc.skills[Skills.WOODCUTTING]
            woodcutting.setCurrentLevel(9)

            // Adding 432 minus the current total leaves exactly 432 experience, which the
            // assertion expects to be level 10.
            woodcutting.addXP(432.0 - woodcutting.totalExperience, player)

            assertEquals(10, woodcutting.currentLevel)
            val contents = received.map { JsonParser.parseString(it).asJsonObject["content"].asString }
            assertTrue(contents.contains("info.milestone.broadcast.level Player, 10, skill.woodcutting"), contents.toString())
        } finally {
            server.stop(0)
            setWebhook("")
        }
    }
}
