/*
 * Tracks one entity's slayer state: a fixed-size slot array of offered task ids per gem key, the
 * running assignment, slayer points and completed-task count, all written to and read from NBT.
 * updateTasks refills empty slots from the gem kit's task set, and acceptTask turns a slot into
 * the current assignment. onEntitySlain counts matching kills down through updateCurrentTask until
 * points are awarded. Changes the player should see are sent as RSMCPacketHandler messages when
 * the entity is a ServerPlayerEntity.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.SetSlayerAssignmentMessage
import com.teltavel.rsmc.packets.slayer.SetSlayerTasksMessage
import com.teltavel.rsmc.packets.slayer.UpdateCurrentSlayerTaskMessage
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.slayer.SlayerAssignment
import com.teltavel.rsmc.skill.slayer.SlayerData
import java.util.ArrayDeque
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.nbt.StringNBT
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.fml.network.PacketDistributor

class SlayerManager {
    companion object {
        const val TASK_LIMIT = 3
        private const val CANCEL_TASK_COST = 30
        private const val KEY_AVAILABLE_TASKS = "availableTasks"
        private const val KEY_CURRENT_ASSIGNMENT = "currentAssignment"
        private const val KEY_SLAYER_POINTS = "slayerPoints"
        private const val KEY_TASK_COUNT = "taskCount"
    }

    /**
     * Maps a gem key to its offered task ids; getAvailableTasks creates each array with TASK_LIMIT
     * slots, and null marks an empty slot.
     */
    private val availableTasks = HashMap<String, Array<String?>>()

    var currentAssignment: SlayerAssignment? = null
    var slayerPoints = 0
    var taskCount = 0

    /**
     * Pairs of (divisor, multiplier) are checked in this order, so the largest divisor that evenly
     * divides taskCount wins: task 500 gets 35 because 1000 fails, task 1000 gets 50, and task 7
     * matches none and gets 1.
     */
    private val rewardMultipliers = listOf(
        1000 to 50,
        250 to 35,
        100 to 25,
        50 to 15,
        10 to 5
    )

    fun writeToNBT(nbt: CompoundNBT) {
        val availableTasks = CompoundNBT()

        this.availableTasks.forEach { (id, tasks) ->
            val list = ListNBT()
            // Empty slots are written as the text "null", which readFromNBT turns back into null.
            tasks.map { StringNBT(it ?: "null") }.run { list.addAll(this) }

            availableTasks.func_218657_a(id, list)
        }

        nbt.func_218657_a(KEY_AVAILABLE_TASKS, availableTasks)
        nbt.func_218657_a(KEY_CURRENT_ASSIGNMENT, CompoundNBT().also { currentAssignment?.writeToNBT(it) })
        nbt.func_74768_a(KEY_SLAYER_POINTS, slayerPoints)
        nbt.func_74768_a(KEY_TASK_COUNT, taskCount)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        val availableTasks = nbt.func_74775_l(KEY_AVAILABLE_TASKS)
        availableTasks.func_150296_c().forEach {
            val tasks = getAvailableTasks(it)
            val list = availableTasks.func_150295_c(it, 8)
            for (i in tasks.indices) {
                list.func_150307_f(i).also { str -> tasks[i] = if (str != "null") str else null }
            }
        }

        currentAssignment = SlayerAssignment.readFromNBT(nbt.func_74775_l(KEY_CURRENT_ASSIGNMENT))
        slayerPoints = nbt.func_74762_e(KEY_SLAYER_POINTS)
        taskCount = nbt.func_74762_e(KEY_TASK_COUNT)
    }

    fun setTasks(key: String, tasks: Array<String?>) {
        // Copies into the array already stored for the key, so that array object is kept; more
        // than TASK_LIMIT entries makes copyInto throw.
        tasks.copyInto(getAvailableTasks(key))
    }

    // Moves the non-null entries to the front, keeping their order
    private fun <T: Any> shiftNulls(array: Array<T?>) {
        // For [null, "a", "b"] the filtered list is ["a", "b"], so the array becomes ["a", "b",
        // null].
        val currentTasks = array.filterNotNull()
        for (i in array.indices)
            array[i] = currentTasks.getOrNull(i)
    }

    private fun generateTasks(key: String, entity: LivingEntity) {
        val availableTasks = getAvailableTasks(key)
        val kit = ItemLibrary.gemKits[key] ?: return
        val gemData = kit.slayerGemData
        // The pared set is built from the entity and the currently offered tasks; an unknown gem
        // key or an empty set leaves the slots unchanged.
        val taskSet = gemData.getPared(entity, availableTasks)

        if (taskSet.isEmpty()) {
            return
        }

        val random = entity.func_70681_au()
        // Shuffling with the entity's random source and then popping gives each empty slot a
        // different task until the queue runs out, which leaves any later empty slots null.
        val queue = ArrayDeque(taskSet.shuffled(random))

        for (i in availableTasks.indices) {
            if (queue.isEmpty()) {
                break
            }

            if (availableTasks[i] == null) {
                availableTasks[i] = queue.pop().id
            }
        }
    }

    fun getAvailableTasks(key: String) = availableTasks.getOrPut(key) { arrayOfNulls(TASK_LIMIT) }

    private fun cancelInvalidAssignment(entity: LivingEntity): Boolean {
        val assignment = currentAssignment

        // An assignment whose slayerTask is null is cleared and the player is told; updateTasks
        // then skips refilling for this call.
        if (assignment == null || assignment.slayerTask != null) {
            return false
        }

        currentAssignment = null

        if (entity is ServerPlayerEntity) {
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { entity }, SetSlayerAssignmentMessage(null))
        }

        return true
    }

    fun updateTasks(key: String, entity: LivingEntity) {
        if (cancelInvalidAssignment(entity)) {
            return
        }

        val availableTasks = getAvailableTasks(key)

        // When every slot is filled, nothing is generated and no packet is sent.
        if (availableTasks.none { it == null }) {
            return
        }

        generateTasks(key, entity)
        shiftNulls(availableTasks)

        if (entity is ServerPlayerEntity) {
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { entity }, SetSlayerTasksMessage(key, availableTasks))
        }
    }

    /**
     * Takes the task the gem [key] offers at [index], unless a task is already under way.
     */
    fun acceptTask(key: String, index: Int, entity: LivingEntity) {
        if (currentAssignment != null) return
        val availableTasks = getAvailableTasks(key)
        // An out-of-range index, an empty slot or an id unknown to SlayerData.tasks each end the
        // call with no change.
        val task = availableTasks.getOrNull(index)?.let { SlayerData.tasks.getItem(it) } ?: return
        val kit = ItemLibrary.gemKits[key] ?: return

        currentAssignment = kit.slayerGemData.generateAssignment(task, entity.func_70681_au())
        // The taken slot is emptied so a later updateTasks can refill it.
        availableTasks[index] = null

        if (entity is ServerPlayerEntity) {
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { entity }, SetSlayerAssignmentMessage(currentAssignment))
        }
    }

    fun updateCurrentTask(attacker: LivingEntity) {
        val assignment = currentAssignment ?: return

        assignment.remaining--

        if (assignment.remaining != 0) {
            return
        }

        taskCount++

        val rewardMultiplier = rewardMultipliers.firstOrNull { taskCount % it.first == 0 }?.second ?: 1
        val rewardPoints = assignment.rewardPoints * rewardMultiplier

        slayerPoints += rewardPoints

        // This flag is the negation of the one that gates XP in onEntitySlain, so the message and
        // the XP grant fall on opposite sides of one check.
        if (attacker.field_70170_p.field_72995_K) {
            attacker.func_145747_a(TranslationTextComponent("info.slayer.task_complete", rewardPoints))
        }

        currentAssignment = null
    }

    fun onEntitySlain(attacker: LivingEntity, victim: LivingEntity) {
        val assignment = currentAssignment ?: return
        val slayerTask = assignment.slayerTask ?: return

        if (!slayerTask.isEntityValid(victim.func_200600_R())) {
            return
        }

        if (!attacker.field_70170_p.field_72995_K) {
            // XP is three tenths of victim.func_110138_aP(), so 20.0 gives 6.0 XP.
            attacker.rsmc.skills.getSkill(Skills.SLAYER).addXP(victim.func_110138_aP() * 3.0 / 10.0, attacker)
        }

        updateCurrentTask(attacker)

        if (attacker is ServerPlayerEntity) {
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { attacker }, UpdateCurrentSlayerTaskMessage)
        }
    }

    fun cancelAssignment() {
        currentAssignment = null
        // Points are taken without a check, so callers test canCancelAssignment first or
        // slayerPoints can go below zero.
        slayerPoints -= CANCEL_TASK_COST
    }

    fun canCancelAssignment() = slayerPoints >= CANCEL_TASK_COST
}
