/*
 * Runs as a standalone program from a working directory containing run/rsmc/icons, and writes its
 * output into that same directory.
 */
package com.teltavel.rsmc.magic.spell

import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.util.Base64
import java.util.TreeMap
import org.apache.commons.io.FileUtils

// Collects all PNG icons into a single JSON map of file name to base64 content.
fun main(args: Array<String>) {
    val dir = File("./run/rsmc/icons")
    val collection =
        FileUtils.listFiles(dir, arrayOf("png"), true) ?: return
    // TreeMap keeps the JSON keys sorted, and same-named icons in different subfolders overwrite
    // each other.
    val icons = TreeMap<String, String>()
    collection.forEach {
        val bytes = FileInputStream(it).use { input -> input.readBytes() }
        val base64 = Base64.getEncoder().encodeToString(bytes)
        icons[it.nameWithoutExtension] = base64
    }
    FileWriter(File("./run/rsmc/icons/base64.json")).use {
        GsonBuilder().setPrettyPrinting().create().toJson(icons, it)
    }
}
