/*
 * Draws the skills window centred on screen and routes hover and clicks to a fixed 3 by 9 grid of
 * modules, one per cell. The module array is built once at construction from the player's skill
 * set. Skill cells are placed by each skill's coordinates, and the last row holds two total cells.
 * Each frame, render paints the background, the window and the cells, then the hover overlay. Both
 * hover and clicks use getModuleResult to turn mouse coordinates into a cell and its module. The
 * modules place themselves from the same xEdge and yEdge computed here, so the grid maths here and
 * in the modules must change together.
 */
package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.screen.ScreenAccess
import com.teltavel.rsmc.screen.ScreenUtils
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.Leaderboards
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.gui.AbstractGui
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.resources.I18n
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.TranslationTextComponent

/**
 * Holds the player so that cell levels, the combat level and tracking all read the same skill set.
 * It also implements ScreenAccess, so helpers can set zLevel and draw gradients through it.
 */
class ScreenSkills(private val thePlayer: PlayerEntity) : Screen(TranslationTextComponent("gui.skills")), ScreenAccess {
    private val xSize = 122
    private val ySize = 195
    /**
     * Built once when the screen is constructed; the modules keep the Skill objects fetched at
     * that point and read their levels on every render.
     */
    private val skillBoxes = createSkillBoxes()
    /**
     * Backing field for the ScreenAccess zLevel property, which only reads and writes it.
     */
    private var _zLevel = 0f
    override var zLevel: Float
        get() = _zLevel
        set(value) {
            _zLevel = value
        }

    /**
     * Passes the arguments unchanged, in the same order, to the Screen's fillGradient for
     * ScreenAccess callers.
     */
    override fun drawGradRect(x1: Int, x2: Int, y1: Int, y2: Int, c1: Int, c2: Int) {
        super.fillGradient(x1, x2, y1, y2, c1, c2)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        // Centres the window: on a 400 wide screen, (400 - 122) / 2 gives xEdge 139, and integer
        // division drops any odd pixel.
        val xEdge: Int = (width - xSize) / 2
        val yEdge: Int = (height - ySize) / 2

        // The hover overlay and tooltip are drawn last, so they sit on top of the cells.
        renderWindow(xEdge, yEdge)
        renderSkills(mouseX, mouseY, xEdge, yEdge)
        drawMouseOver(mouseX, mouseY, xEdge, yEdge)
    }

    private fun renderWindow(xEdge: Int, yEdge: Int) {
        // Window
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
        // The colour set to opaque white just above keeps the window texture from being tinted by
        // earlier colour state.
        GlStateManager.enableBlend()
        RenderHelper.func_74518_a()
        getMinecraft().field_71446_o.func_110577_a(SKILLS_BACKGROUND)


        // Copies the 122 by 195 region from the texture's top-left corner, the same size used to
        // centre the window.
        blit(xEdge, yEdge, 0, 0, xSize, ySize)
        ScreenUtils.drawCenteredString(
            font,
            I18n.func_135052_a("gui.skills"),
            width / 2,
            yEdge + 6,
            4210752
        )


        // The combat line sits at yEdge + 182, below the last grid row, whose cells end at yEdge +
        // 178.
        ScreenUtils.drawCenteredString(
            font,
            I18n.func_135052_a("gui.skills.combat", thePlayer.rsmc.skills.combatLevel),
            width / 2,
            yEdge + 182,
            4210752
        )
    }

    private fun drawMouseOver(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int) {
        val moduleResult = getModuleResult(mouseX, mouseY, xEdge, yEdge)
        if (moduleResult != null) {
            // Empty cells get no highlight or tooltip, although mouseClicked still passes clicks
            // on them to the module.
            if (moduleResult.module === EmptyModule) {
                return
            }
            val (xMin, xMax, yMin, yMax, module) = moduleResult
            // Fills the hovered cell's bounds before the tooltip is drawn over it.
            AbstractGui.fill(xMin, yMin, xMax, yMax, 822083583)
            RenderUtils.drawTooltip(this, module.tooltip(), mouseX, mouseY, module.color)
        }
    }

    private fun renderSkills(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int) {
        for (box in skillBoxes) {
            box.render(mouseX, mouseY, xEdge, yEdge, font)
        }
    }

    /**
     * Positions are truncated to whole pixels. A click on any grid cell returns that module's
     * answer, even false, and only clicks outside the cells reach the Screen default.
     */
    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean {
        val theX = mouseX.toInt()
        val theY = mouseY.toInt()
        val xEdge = (width - xSize) / 2
        val yEdge = (height - ySize) / 2

        val moduleResult = getModuleResult(theX, theY, xEdge, yEdge)
        if (moduleResult != null) {
            return moduleResult.module.click(this, thePlayer, button)
        }
        return super.mouseClicked(mouseX, mouseY, button)
    }

    /**
     * Returns null outside the window or in the 2 pixel gaps between cells, and bounds are
     * inclusive on both sides. Example: with xEdge 139 and yEdge 52, a mouse at (190, 100) falls
     * in column 1 (183..217) and row 1 (88..104), giving index 1 + 1 * 3 = 4.
     */
    private fun getModuleResult(mouseX: Int, mouseY: Int, xEdge: Int, yEdge: Int): ModuleResult? {
        if (mouseX >= xEdge && mouseX <= xEdge + xSize && mouseY >= yEdge && mouseY <= yEdge + ySize) {
            val columnStart = 8
            // Cells are 34 wide on a 36 pixel pitch and 16 high on an 18 pixel pitch; SkillModule
            // draws with the same offsets.
            val boxWidth = 9 * 4 - 2
            val rowStart = 18
            val boxHeight = 16
            for (column in 0 until NUM_COLUMNS) {
                for (row in 0 until NUM_ROWS) {
                    val xMin = xEdge + (boxWidth + 2) * column + columnStart
                    val xMax = xMin + boxWidth
                    if (xMin > mouseX || xMax < mouseX) {
                        continue
                    }
                    val yMin = yEdge + (boxHeight + 2) * row + rowStart
                    val yMax = yMin + boxHeight
                    if (yMin > mouseY || yMax < mouseY) {
                        continue
                    }
                    // Row-major, as in createSkillBoxes; the literal 3 equals NUM_COLUMNS.
                    val index = column + row * 3
                    val module = skillBoxes[index]
                    return ModuleResult(xMin, xMax, yMin, yMax, module)
                }
            }
            return null
        } else {
            return null
        }
    }

    /**
     * Returning false keeps the game running while the screen is open.
     */
    override fun isPauseScreen(): Boolean {
        return false
    }

    private fun createSkillBoxes(): Array<SkillGuiModule> {
        // Formatting codes: 4 is dark red, 11 (b) is aqua
        val colorRed = Integer.toHexString(Colors.DARK_RED)
        val colorCyan = Integer.toHexString(Colors.AQUA)
        val skillList = thePlayer.rsmc.skills

        // Every cell starts as EmptyModule, so cells without a skill or a total still hold a
        // module and get no hover highlight.
        val ret = Array<SkillGuiModule>(NUM_COLUMNS * NUM_ROWS) { EmptyModule }
        for (base in Skills) {
            val skill = skillList.getSkill(base)
            val (x, y) = base.coordinates
            // Row-major index. Two skills with the same coordinates leave only the later one, and
            // coordinates outside the 3 by 9 grid throw an out-of-bounds exception.
            val index = x + y * NUM_COLUMNS
            ret[index] = SkillModule(colorRed, skill, this, x, y)
        }

        // Index 24 is column 0 of row 8. The totals are written after the skills, so they replace
        // any skill placed there, and their x and y arguments must match these indices because
        // TotalModule draws from them.
        val lastRowIndex = (NUM_ROWS - 1) * NUM_COLUMNS
        ret[lastRowIndex] = TotalModule(
            colorCyan,
            this,
            0,
            8,
            skillList,
            "tooltip.total.levels",
            Leaderboards.Type.LEVEL,
            ScreenSkillsCreateSkillBoxesClosure
        )
        ret[lastRowIndex + 2] = TotalModule(
            colorCyan,
            this,
            2,
            8,
            skillList,
            "tooltip.total.exp",
            Leaderboards.Type.EXPERIENCE,
            ScreenSkillsCreateSkillBoxesClosure2
        )

        return ret
    }

    private data class ModuleResult(val xMin: Int, val xMax: Int, val yMin: Int, val yMax: Int, val module: SkillGuiModule)
}
