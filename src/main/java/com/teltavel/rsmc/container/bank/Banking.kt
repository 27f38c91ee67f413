/*
 * Maps saved key strings back to banking objects; each table is built once from a fixed list and
 * keyed by the entry's own key.
 */
package com.teltavel.rsmc.container.bank

import com.teltavel.rsmc.container.bank.note.BankingMode
import com.teltavel.rsmc.container.bank.note.ItemMode
import com.teltavel.rsmc.container.bank.note.NoteMode
import com.teltavel.rsmc.container.bank.strategy.BankingStrategy
import com.teltavel.rsmc.container.bank.strategy.DepositStrategy

/**
 * The bank's deposit strategies and withdrawal modes, by their saved keys
 */
object Banking {
    val strategies: Map<String, BankingStrategy> = listOf<BankingStrategy>(DepositStrategy).associateBy { it.key }

    /**
     * With associateBy, a repeated key keeps only the last entry.
     */
    val modes: Map<String, BankingMode> = listOf(ItemMode, NoteMode).associateBy { it.key }
}
