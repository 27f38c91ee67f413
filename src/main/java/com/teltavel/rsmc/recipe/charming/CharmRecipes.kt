package com.teltavel.rsmc.recipe.charming

/**
 * The charming table's recipes
 */
object CharmRecipes
