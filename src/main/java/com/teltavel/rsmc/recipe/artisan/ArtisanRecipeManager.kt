package com.teltavel.rsmc.recipe.artisan

/**
 * The artisan's recipes; item combining is in [com.teltavel.rsmc.recipe.combine.CombinationRecipeManager]
 */
object ArtisanRecipeManager
