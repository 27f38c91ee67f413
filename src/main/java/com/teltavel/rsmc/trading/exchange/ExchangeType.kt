package com.teltavel.rsmc.trading.exchange

/**
 * Whether an offer sells its item or asks to buy it
 */
enum class ExchangeType {
    SELL,
    BUY
}
