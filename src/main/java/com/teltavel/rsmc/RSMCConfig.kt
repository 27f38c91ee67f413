/*
 * Builds one Forge config spec on a single shared builder and binds it to a TOML file in the
 * config directory. The top-level values define runecrafting and discord entries through the
 * category helper, while the nested Ores object adds one timer per ore. Every definition writes
 * into the same builder, so all of them must run before loadConfigs calls build(), and each push
 * must be matched by a pop.
 */
package com.teltavel.rsmc

import com.electronwill.nightconfig.core.file.CommentedFileConfig
import com.electronwill.nightconfig.core.io.WritingMode
import net.minecraftforge.common.ForgeConfigSpec
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.config.ModConfig
import net.minecraftforge.fml.loading.FMLPaths
import java.nio.file.Path

object RSMCConfig {

  /**
   * Shared by every definition here and by Ores.Config, so their push and pop calls must nest
   * correctly.
   */
  private val builder: ForgeConfigSpec.Builder = ForgeConfigSpec.Builder()

  // Rune Ruins Config
  val enableRuneAltarRuins: ForgeConfigSpec.BooleanValue =
    builder.category("runecrafting") {
      define("enableRuneAltarRuins", true)
    }

  val runeRuinsChance: ForgeConfigSpec.IntValue =
    builder.category("runecrafting") {
      defineInRange("runeRuinsChance", 128, 1, Int.MAX_VALUE)
    }

  val allowMultipleRuins: ForgeConfigSpec.BooleanValue =
    builder.category("runecrafting") {
      define("allowMultipleRuins", true)
    }


  val enableRuneEssencePortals: ForgeConfigSpec.BooleanValue =
    builder.category("runecrafting") {
      define("enableRuneEssencePortals", true)
    }

  val runeEssencePortalChance: ForgeConfigSpec.IntValue =
    builder.category("runecrafting") {
      defineInRange("runeEssencePortalChance", 128, 1, Int.MAX_VALUE)
    }

  // Discord webhook address that skill milestones are broadcast to (empty = off)
  val discordWebhook: ForgeConfigSpec.ConfigValue<String> =
    builder.category("discord") {
      define("webhook", "")
    }

  fun loadConfigs() {
    // Referencing Ores forces that object to initialize, which runs each Config init and adds the
    // ore timers to the builder; without this line build() would produce a spec with no ores
    // section.
    Ores
    val config = RSMCConfig.builder.build()
    ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, config)
    val path = FMLPaths.CONFIGDIR.get().resolve("rsmc-common.toml")
    loadConfig(config, path)
  }

  /**
   * Pushes the section path, runs the definition inside it and pops it, returning the defined
   * value; the five runecrafting values call it separately but share one path.
   */
  private inline fun <T> ForgeConfigSpec.Builder.category(
      category: String,
      block: ForgeConfigSpec.Builder.() -> T
  ): T {
    push(category)
    val ret = block()
    pop()
    return ret
  }

  /**
   * Opens the file with sync, autosave and REPLACE writing mode, reads it, then binds the spec to
   * that data.
   */
  private fun loadConfig(spec: ForgeConfigSpec, path: Path) {
    val data =
      CommentedFileConfig.builder(path).sync().autosave().writingMode(WritingMode.REPLACE).build()
    data.load()
    spec.setConfig(data)
  }

  object Ores {
    val essence = Config("essence", 20) // essence - 1 second
    val copper = Config("copper", 80) // copper ore - 4 seconds
    val tin = Config("tin", 80) // tin ore - 4 seconds
    val iron = Config("iron", 320) // iron ore - 16 seconds
    val silver = Config("silver", 640) // silver ore - 32 seconds
    val coal = Config("coal", 840) // coal ore - 42 seconds
    val gold = Config("gold", 1420) // gold ore - 71 seconds
    val gem = Config("gem", 1280) // gem ore - 64 seconds
    val quartz = Config("quartz", 1760) // quartz ore - 88 seconds
    val mithril = Config("mithril", 3200) // mithril ore - 160 seconds
    val adamant = Config("adamant", 5280) // adamant ore - 264 seconds
    val rune = Config("rune", 8120) // rune ore
    val dragon = Config("dragon", 11840) // dragon ore

    /**
     * Config("iron", 320) defines ores.iron.timer with default 320 ticks, which is 16 seconds at
     * 20 ticks per second, and accepts any value from 0 up to Int.MAX_VALUE.
     */
    class Config(name: String, defaultTimer: Int) {
      val timer: ForgeConfigSpec.IntValue

      init {
        val builder = RSMCConfig.builder
        builder.comment("Timers measured in ticks (20 ticks = 1 second)")
        builder.push("ores")
        builder.push(name)
        timer = builder.defineInRange("timer", defaultTimer, 0, Int.MAX_VALUE)
        builder.pop()
        builder.pop()
      }
    }
  }
}
