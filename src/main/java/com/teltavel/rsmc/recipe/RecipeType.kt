/*
 * Names the three recipe kinds: smelter, anvil and artisan.
 */
package com.teltavel.rsmc.recipe

enum class RecipeType {
    SMELTER,
    ANVIL,
    ARTISAN
}
