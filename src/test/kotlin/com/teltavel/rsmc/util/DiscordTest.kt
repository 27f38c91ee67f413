package com.teltavel.rsmc.util

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.teltavel.rsmc.RSMCConfig
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import net.minecraftforge.fml.loading.FMLPaths
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class DiscordTest {
    private val received = CopyOnWriteArrayList<String>()
    private lateinit var server: HttpServer

    @BeforeEach
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/webhook") { exchange ->
            received += exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
    }

    @AfterEach
    fun stopServer() {
        server.stop(0)
        setWebhook("")
    }

    private fun setWebhook(address: String) {
        val file = FMLPaths.CONFIGDIR.get().resolve("rsmc-common.toml").toFile()
        file.parentFile.mkdirs()
        file.writeText("[discord]\n\twebhook = \"$address\"\n")
        RSMCConfig.loadConfigs()
    }

    @Test
    fun messageIsPostedAsJsonToTheConfiguredWebhook() {
        setWebhook("http://127.0.0.1:${server.address.port}/webhook")

        sendDiscordMessage("Steve has reached level 10 \"Attack\"")

        assertEquals(1, received.size)
        val content = JsonParser.parseString(received[0]).asJsonObject["content"].asString
        assertEquals("Steve has reached level 10 \"Attack\"", content)
    }

    @Test
    fun emptyWebhookSendsNothing() {
        setWebhook("")

        sendDiscordMessage("not sent")

        assertTrue(received.isEmpty())
    }
}
