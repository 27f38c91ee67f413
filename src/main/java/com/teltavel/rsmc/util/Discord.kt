/*
 * Sends a chat message to a Discord webhook as a JSON body with a content field. IO errors and
 * non-success status codes are logged as warnings instead of being passed to the caller.
 */
package com.teltavel.rsmc.util

import com.google.gson.JsonObject
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.RSMCConfig
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Posts [message] to the Discord webhook set in the config (`discord.webhook`); does nothing when none is set.
 */
fun sendDiscordMessage(message: String) {
    val address = RSMCConfig.discordWebhook.get()
    // An empty address in the config turns the feature off.
    if (address.isEmpty()) return

    // Gson escapes the message, so quotes and newlines in it still produce valid JSON.
    val body = JsonObject().apply { addProperty("content", message) }.toString().toByteArray(Charsets.UTF_8)
    try {
        val connection = URL(address).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body) }
        // Reading responseCode waits for the reply, and any status outside 200–299 is only logged.
        if (connection.responseCode !in 200..299) {
            LOGGER.warn("Discord webhook answered ${connection.responseCode}")
        }
        connection.disconnect()
    } catch (e: IOException) {
        LOGGER.warn("Could not post to the Discord webhook: ${e.message}")
    }
}
