package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.BlockRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Block
import net.minecraft.item.ItemStack
import java.util.Random

/**
 * The hunter traps: what each catches, how likely a catch is per tick, and the Hunter level and XP of a catch.
 */
object HunterTrapManager {

    class HunterTrap(val name: String, val requirements: SkillRequirements, val catchChance: Double, private val prey: (Random) -> List<ItemStack>) {
        /**
         * Each call rolls fresh loot with rand.
         */
        fun catch(rand: Random): List<ItemStack> = prey(rand)
    }

    private val traps = HashMap<String, HunterTrap>()

    /**
     * Hunter 0 and a 1/1200 chance per tick. A catch is one raw bird and 1 to 5 feathers.
     */
    val bird_snare = register(ItemLibrary.block_bird_snare, HunterTrap("bird_snare", SkillRequirements().require(Skills.HUNTER, 0, 34.0), 1.0 / 1200) { rand ->
        listOf(ItemLibrary.item_raw_bird.getStack(), ItemStack(ItemLibrary.item_feather_bird, 1 + rand.nextInt(5)))
    })

    /**
     * Hunter 23 and a 1/2400 chance per tick, half the bird snare's rate.
     */
    val deadfall = register(ItemLibrary.block_deadfall, HunterTrap("deadfall", SkillRequirements().require(Skills.HUNTER, 23, 128.0), 1.0 / 2400) {
        listOf(ItemLibrary.item_raw_kebbit.getStack())
    })

    // Setting the trap's block needs the trap's level
    private fun register(block: Block, trap: HunterTrap): HunterTrap {
        // A trap registered again under the same name replaces the earlier one for lookup.
        traps[trap.name] = trap
        BlockRequirements.setPlaceRequirement(block, trap.requirements)
        return trap
    }

    operator fun get(name: String): HunterTrap? = traps[name]
}
