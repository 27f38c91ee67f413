package com.teltavel.rsmc.scripts.wrapped

/**
 * The single argument object a script function is called with; its fields are read by name (`args.world`).
 */
fun getArgs(args: Map<String, Any?>): Any = HashMap(args)
