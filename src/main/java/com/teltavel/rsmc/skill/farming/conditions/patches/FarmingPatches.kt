package com.teltavel.rsmc.skill.farming.conditions.patches

import net.minecraft.block.Blocks

/** The patches each kind of plant is grown on. */
object FarmingPatches {
    /**
     * Patches with no border check only the block beneath the plant.
     */
    val crop = BorderedPatch(Blocks.field_150346_d)
    val herb = BorderedPatch(Blocks.field_150346_d, Blocks.field_150347_e)
    val bush = BorderedPatch(Blocks.field_196658_i)
    val fruit = BorderedPatch(Blocks.field_196658_i, Blocks.field_150346_d)
    val tree = BorderedPatch(Blocks.field_196658_i)
}
