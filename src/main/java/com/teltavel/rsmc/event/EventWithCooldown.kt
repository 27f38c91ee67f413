/*
 * Shared by events whose cooldown listeners can read and reset.
 */
package com.teltavel.rsmc.event

interface EventWithCooldown {
    var cooldown: Long
}
