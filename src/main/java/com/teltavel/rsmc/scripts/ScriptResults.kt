package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripts.wrapped.BooleanMessageResult
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent

/*
 * Conversions of the values a script engine returns (JavaScript numbers come back as Integer or Double,
 * objects as maps) to the types the scripts' callers expect.
 */

fun getPolyBoolean(value: Any?): Boolean? = when (value) {
    is Boolean -> value
    is Number -> value.toDouble() != 0.0
    is String -> value.toBooleanStrictOrNull()
    else -> null
}

/**
 * A number or numeric text: "1.5" gives 1.5f, and any other text gives null.
 */
fun getPolyFloat(value: Any?): Float? = when (value) {
    is Number -> value.toFloat()
    is String -> value.toFloatOrNull()
    else -> null
}

/**
 * Null stays null rather than becoming the text "null".
 */
fun Any?.getPolyString(): String? = this?.toString()

/**
 * A script's `{success, message}` object, a [BooleanMessageResult] or a plain boolean as a [BooleanMessageResult].
 */
fun Any?.toBooleanMessageResult(): BooleanMessageResult? = when (this) {
    is BooleanMessageResult -> this
    is Map<*, *> -> BooleanMessageResult(
        getPolyBoolean(this["success"]) ?: false,
        this["message"]?.let { it as? ITextComponent ?: StringTextComponent(it.toString()) }
    )
    else -> getPolyBoolean(this)?.let { BooleanMessageResult(it, null) }
}
