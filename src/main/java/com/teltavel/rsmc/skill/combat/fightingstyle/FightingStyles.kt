/*
 * Keeps the four fighting styles in registration order and finds them by name or by stepping
 * through that order.
 */
package com.teltavel.rsmc.skill.combat.fightingstyle

object FightingStyles {
    /**
     * This must be declared above the styles so that register can add to it during initialisation.
     */
    private val styles = ArrayList<FightingStyle>()

    val accurate = register(FightingStyle("accurate", 3.0, 0.0, 0.0))
    val aggressive = register(FightingStyle("aggressive", 0.0, 0.0, 3.0))
    val defensive = register(FightingStyle("defensive", 0.0, 3.0, 0.0))
    private val controlled = register(FightingStyle("controlled", 1.0, 1.0, 1.0))

    private fun register(style: FightingStyle): FightingStyle {
        styles.add(style)
        return style
    }

    fun getControlled() = controlled

    fun getFightingStyle(name: String): FightingStyle = styles.firstOrNull { it.getName() == name } ?: controlled

    fun cycle(style: FightingStyle, direction: Int): FightingStyle {
        val index = styles.indexOf(style) + direction
        // The index wraps both ways. For example, controlled (index 3) plus 1 gives 4, and
        // floorMod 4 gives 0, which is accurate.
        return styles[Math.floorMod(index, styles.size)]
    }
}
