package com.teltavel.rsmc.script.transform

/**
 * The properties a script definition gives its script, as name/value pairs.
 */
typealias Properties = List<Pair<String, Any>>
