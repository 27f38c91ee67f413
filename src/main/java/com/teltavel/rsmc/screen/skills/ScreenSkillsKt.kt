/*
 * Constants shared by the skills screen and its cells: grid size, background texture and tooltip
 * number format.
 */
@file:JvmName("ScreenSkillsKt")

package com.teltavel.rsmc.screen.skills

import java.text.DecimalFormat
import net.minecraft.util.ResourceLocation

internal const val NUM_COLUMNS = 3
internal const val NUM_ROWS = 9

val SKILLS_BACKGROUND = ResourceLocation("rsmc", "textures/gui/skills.png")

/**
 * Groups thousands and keeps at most one decimal digit, so 1234567.89 prints as 1,234,567.9.
 */
val DECIMAL_FORMAT = DecimalFormat("#,###.#")
