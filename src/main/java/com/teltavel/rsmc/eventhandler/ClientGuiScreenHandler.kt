package com.teltavel.rsmc.eventhandler

/**
 * Client screen events; registered on the Forge bus at client setup. Nothing in the mod handles a screen event yet.
 */
object ClientGuiScreenHandler
