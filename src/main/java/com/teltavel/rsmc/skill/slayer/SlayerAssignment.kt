package com.teltavel.rsmc.skill.slayer

import net.minecraft.nbt.CompoundNBT

/**
 * A slayer task a player took on: kill [count] of the task's monsters for [rewardPoints] slayer points
 */
class SlayerAssignment(val taskId: String, val count: Int, val rewardPoints: Int) {
    /**
     * Starts at count. readFromNBT overwrites it with the saved value.
     */
    var remaining = count

    /**
     * Looked up on each read, and null when no task has this id.
     */
    val slayerTask: SlayerTask?
        get() = SlayerData.tasks.getItem(taskId)

    fun writeToNBT(nbt: CompoundNBT) {
        nbt.func_74778_a(KEY_TASK, taskId)
        nbt.func_74768_a(KEY_COUNT, count)
        nbt.func_74768_a(KEY_REMAINING, remaining)
        nbt.func_74768_a(KEY_POINTS, rewardPoints)
    }

    companion object {
        private const val KEY_TASK = "task"
        private const val KEY_COUNT = "count"
        private const val KEY_REMAINING = "remaining"
        private const val KEY_POINTS = "points"

        // An empty tag (no assignment) reads as null
        fun readFromNBT(nbt: CompoundNBT): SlayerAssignment? {
            // The task key alone decides whether an assignment was saved.
            if (!nbt.func_74764_b(KEY_TASK)) return null
            return SlayerAssignment(nbt.func_74779_i(KEY_TASK), nbt.func_74762_e(KEY_COUNT), nbt.func_74762_e(KEY_POINTS)).also {
                it.remaining = nbt.func_74762_e(KEY_REMAINING)
            }
        }
    }
}
