/*
 * Picks slayer tasks that fit a tier and rolls assignments from them. The tier fixes a kill-count
 * range and a rating window when the object is built. getPared filters the registered tasks by
 * that window and by the entity, and generateAssignment scales the range for each task.
 */
package com.teltavel.rsmc.skill.slayer

import java.util.Random

import net.minecraft.entity.LivingEntity

private const val TIER = 25
private const val GAP = 5
private const val SPREAD = 125

class SlayerGemData(private val tier: Double) {
    private val minKillCount = (tier * 20).toInt() - 10
    private val maxKillCount = (tier * 30).toInt() + 10

    private val check = getCheck()

    //Rating window for this tier; the top tier has no upper bound
    private fun getCheck(): (Int) -> Boolean = run {
        // Example: tier 2 gives max 50 and min -75, so ratings from -75 to 50 pass.
        val max = (TIER * tier).toInt()
        val min = max - SPREAD

        if(tier >= 9) return@run { it >= min }

        return@run { min <= it && max >= it }
    }

    fun getPared(entity: LivingEntity, available: Array<String?>): Collection<SlayerTask> {
        val allItems = SlayerData.tasks.allItems

        if(allItems.isEmpty()) return allItems

        // Returns early when no task fits the rating window; otherwise it excludes ids already in
        // available.
        return allItems.filter { check(it.rating) }
            .also { if(it.isEmpty()) return it }
            .filter { !available.contains(it.id) && it.isValidTask(entity) }
    }

    //Create killNum and slayerPoints
    fun generateAssignment(task: SlayerTask, random: Random): SlayerAssignment {
        val min = (minKillCount * task.killCount).toInt()
        val max = (maxKillCount * task.killCount).toInt()
        val count = random.nextInt(max - min + 1) + min
        val points = (3 * tier).toInt()

        return SlayerAssignment(task.id, count, points)
    }

}
