package com.teltavel.rsmc.plugins

import com.google.gson.Gson
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.json.PluginFileDef
import com.teltavel.rsmc.script.provider.ObjectProviders
import java.io.File

/**
 * One plugin: a folder holding JSON definition files, the scripts they name and an optional `plugin.json`
 * (`{"name": "...", "dependencies": ["..."]}`). The sources are kept as text so the plugin can be sent to clients.
 *
 * @param files The contents of the definition files
 * @param scripts Script sources by their path in the plugin folder
 */
class RSMCPlugin(
    val name: String,
    val dependencies: List<String>,
    val files: List<String>,
    val scripts: Map<String, String>
) {
    /**
     * Parsed on construction, so a bad file throws here; fromFile constructs inside its try and
     * reports it.
     */
    private val defs: List<PluginFileDef> = files.map { gson.fromJson(it, PluginFileDef::class.java) }

    fun loadScriptSource() {
        // Each script goes to every provider matching its extension, e.g. "a/b.xyz" is offered
        // "xyz"; it may match none.
        scripts.forEach { (path, code) ->
            ObjectProviders.providers.filter { it.matches(File(path).extension) }.forEach { it.addSource(path, code) }
        }
    }

    fun load() {
        defs.forEach { it.load() }
    }

    fun remove() {
        defs.forEach { it.remove() }
        // Removal asks every provider by path, not only those matching the extension.
        scripts.keys.forEach { path -> ObjectProviders.providers.forEach { it.removeSource(path) } }
    }

    private class Info(val name: String?, val dependencies: Array<String>?)

    companion object {
        private const val INFO_FILE = "plugin.json"

        private val gson = Gson()

        /**
         * Reads the plugin in [dir]. A plugin that fails to read or parse is reported and gives an empty plugin.
         */
        fun fromFile(dir: File): RSMCPlugin {
            return try {
                val infoFile = File(dir, INFO_FILE)
                val info = if (infoFile.isFile) gson.fromJson(infoFile.readText(), Info::class.java) else null
                // Only the top-level plugin.json is excluded; a nested one counts as a definition
                // file.
                val sources = dir.walkTopDown().filter { it.isFile && it != infoFile }
                    .associate { it.relativeTo(dir).invariantSeparatorsPath to it.readText() }
                RSMCPlugin(
                    info?.name ?: dir.name,
                    info?.dependencies?.toList() ?: emptyList(),
                    sources.filterKeys { it.endsWith(".json") }.values.toList(),
                    sources.filterKeys { !it.endsWith(".json") }
                )
            } catch (e: Exception) {
                LOGGER.error("Failed to load plugin ${dir.name}", e)
                RSMCPlugin(dir.name, emptyList(), emptyList(), emptyMap())
            }
        }

        /**
         * Orders [plugins] so that each comes after the plugins it depends on.
         */
        fun toposort(plugins: Collection<RSMCPlugin>): List<RSMCPlugin> {
            // Used only for dependency lookup; with duplicate names, the last plugin is found.
            val byName = plugins.associateBy { it.name }
            val sorted = LinkedHashSet<RSMCPlugin>()
            val visiting = HashSet<RSMCPlugin>()

            fun visit(plugin: RSMCPlugin) {
                // A plugin already being visited returns at once, so a cycle ends instead of
                // recursing, leaving that cycle only partly ordered.
                if (plugin in sorted || !visiting.add(plugin)) return
                plugin.dependencies.forEach { dependency ->
                    byName[dependency]?.let(::visit) ?: LOGGER.warn("Plugin ${plugin.name} is missing its dependency $dependency")
                }
                sorted.add(plugin)
            }
            plugins.forEach(::visit)
            // E.g. A needs B, B needs C, given [A, B, C]: the result is C, B, A.
            return sorted.toList()
        }
    }
}
