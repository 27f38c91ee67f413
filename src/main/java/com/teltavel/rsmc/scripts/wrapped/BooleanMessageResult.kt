package com.teltavel.rsmc.scripts.wrapped

import net.minecraft.util.text.ITextComponent

/**
 * A script's answer: whether the action goes ahead, and a message for the player if any.
 */
data class BooleanMessageResult(val success: Boolean, val message: ITextComponent?)
