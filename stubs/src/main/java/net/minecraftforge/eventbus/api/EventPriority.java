// Stand-in for Forge's net.minecraftforge.eventbus.api.EventPriority, not the real class: only the members RSMC uses.
package net.minecraftforge.eventbus.api;

/** Listeners run from HIGHEST to LOWEST. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
