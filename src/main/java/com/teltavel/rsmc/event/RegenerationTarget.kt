/*
 * Lists the three regeneration resources, the same constants as RegenerationEvent.Target.
 */
package com.teltavel.rsmc.event

enum class RegenerationTarget {
    HEALTH,
    STAMINA,
    SPECIAL
}
