package com.teltavel.rsmc.library.model

/**
 * The mod's client models; registered on the Forge and mod buses at client setup. Models are not rebuilt here.
 */
object ModelLibrary
