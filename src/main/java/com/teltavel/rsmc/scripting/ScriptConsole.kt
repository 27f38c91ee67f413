package com.teltavel.rsmc.scripting

import org.apache.logging.log4j.Logger

/**
 * The `console` object scripts write to; lines go to the mod's log.
 */
@Suppress("unused")
class ScriptConsole(private val logger: Logger) {

    fun log(vararg args: Any?) = logger.info(join(args))

    fun info(vararg args: Any?) = logger.info(join(args))

    fun debug(vararg args: Any?) = logger.debug(join(args))

    fun warn(vararg args: Any?) = logger.warn(join(args))

    fun error(vararg args: Any?) = logger.error(join(args))

    /**
     * Arguments are joined with single spaces, and null prints as "null": log("a", 1) writes "a
     * 1".
     */
    private fun join(args: Array<out Any?>) = args.joinToString(" ")
}
