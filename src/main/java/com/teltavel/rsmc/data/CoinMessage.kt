package com.teltavel.rsmc.data

/**
 * The latest change of a player's gold, shown for a while on the HUD
 */
class CoinMessage(var amount: Int, var startTime: Long)
