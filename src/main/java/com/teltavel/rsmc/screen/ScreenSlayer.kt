package com.teltavel.rsmc.screen

import com.teltavel.rsmc.data.SlayerManager
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.AcceptSlayerTaskMessage
import com.teltavel.rsmc.packets.slayer.CancelSlayerTaskMessage
import com.teltavel.rsmc.skill.slayer.SlayerData
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.client.resources.I18n
import net.minecraft.util.text.TranslationTextComponent

/**
 * The slayer gem's screen (the gem [key] used): a button for each task it offers, which takes it, and the current
 * assignment, with Cancel while the player has the points to cancel it
 */
class ScreenSlayer(private val key: String) : Screen(TranslationTextComponent("gui.slayer.title")) {
    /**
     * Taken once when the screen is built. render reads this same object every frame, so changes
     * to it show without reopening.
     */
    private val slayer = Minecraft.func_71410_x().field_71439_g.rsmc.slayer

    private val taskButtons = List(SlayerManager.TASK_LIMIT) { index ->
        Button(0, 0, 150, 20, "") {
            // the server sends back only the assignment: the taken offer goes here, as Cancel's assignment does
            slayer.getAvailableTasks(key)[index] = null
            // Only the gem key and the slot index are sent.
            RSMCPacketHandler.sendToServer(AcceptSlayerTaskMessage(key, index))
        }
    }

    private val cancelButton = Button(0, 0, 150, 20, I18n.func_135052_a("gui.slayer.cancel")) {
        // Cleared on the client before the message goes, so the buttons change on the next frame.
        slayer.cancelAssignment()
        RSMCPacketHandler.sendToServer(CancelSlayerTaskMessage)
    }

    /**
     * Row i sits at y 30 + 22i, so the third row is at 74. Cancel is at 120 and the assignment
     * text at 104.
     */
    override fun init() {
        taskButtons.forEachIndexed { i, button ->
            button.x = width / 2 - 75
            button.y = 30 + i * 22
            addButton(button)
        }
        cancelButton.x = width / 2 - 75
        cancelButton.y = 120
        addButton(cancelButton)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        // The gem's tasks reach the client after the screen opens, the assignment after a task is taken
        val tasks = slayer.getAvailableTasks(key)
        val assignment = slayer.currentAssignment
        taskButtons.forEachIndexed { i, button ->
            button.setMessage(tasks[i]?.let { SlayerData.tasks.getItem(it)?.displayName } ?: "")
            // Offers stay locked while an assignment is held, so only one task can be taken at a
            // time.
            button.active = tasks[i] != null && assignment == null
        }
        // Hidden rather than disabled when there is no assignment or it cannot be cancelled.
        cancelButton.visible = assignment != null && slayer.canCancelAssignment()

        renderBackground()
        ScreenUtils.drawCenteredString(font, title.func_150254_d(), width / 2, 15, 0xFFFFFF)
        if (assignment != null) {
            // Falls back to the raw task id when the task is not known here.
            val text = I18n.func_135052_a("gui.slayer.assignment", assignment.slayerTask?.displayName ?: assignment.taskId, assignment.remaining, assignment.count)
            ScreenUtils.drawCenteredString(font, text, width / 2, 104, 0xFFFFFF)
        }
        // The buttons are drawn after the title and the assignment text.
        super.render(mouseX, mouseY, partialTicks)
    }

    override fun isPauseScreen() = false
}
