/*
 * Draws a custom in-game HUD from a Forge overlay event handler, replacing the vanilla health,
 * food, air and armor elements with labelled bars. On the ALL element event it draws health,
 * prayer, stamina, special-attack and air point bars, then attack and spell cooldown bars, then
 * tracked-skill panels, a recent-experience bar and a gold coin counter. It then hands the event
 * to the player's variant hook. Every bar goes through renderPoints or renderCooldown into
 * drawBorderedBox, and the positions are offsets from the scaled window's centre and bottom edge.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.RightClickAttackProvider
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.screen.ScreenUtils
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import com.teltavel.rsmc.skill.combat.specialAttack
import com.teltavel.rsmc.skill.combat.weaponDetails
import com.teltavel.rsmc.util.NumberUtils
import com.teltavel.rsmc.util.RenderUtils
import java.awt.Color
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.client.resources.I18n
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tags.FluidTags
import net.minecraft.util.ResourceLocation
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType
import net.minecraftforge.client.event.RenderGameOverlayEvent.Pre
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.client.config.GuiUtils
import org.lwjgl.opengl.GL11
import kotlin.Pair

object ClientGuiRenderHandler {

  private val icons = ResourceLocation("minecraft", "textures/gui/icons.png")

  /**
   * Element types whose Pre event is canceled, so Forge skips drawing them and only this handler's
   * bars show for health, food, air and armor.
   */
  private val canceledTypes = arrayOf(
    ElementType.HEALTH, ElementType.FOOD, ElementType.AIR, ElementType.ARMOR
  )

  private val DECIMAL_FORMAT = DecimalFormat("#,###.#")

  @SubscribeEvent
  fun renderGameOverlay(event: Pre) {
    val minecraft = Minecraft.func_71410_x()

    // When this guard returns, neither the cancellation nor any custom drawing happens for this
    // event.
    if (!Minecraft.func_71382_s() && minecraft.field_71462_r == null) {
      return
    }
    if (event.type in canceledTypes) {
      event.isCanceled = true
    }
    // Each element fires its own Pre event, so the custom drawing runs only on ALL; other types
    // stop here after the cancel check.
    if (event.type != ElementType.ALL) {
      return
    }

    renderHealth(minecraft)
    renderPrayer(minecraft)
    renderStamina(minecraft)
    renderSpecial(minecraft)
    renderAir(minecraft)
    renderCooldowns(minecraft)

    // The HUD runs after the bars and the variant hook runs last, so whatever the hook draws sits
    // on top of everything drawn here.
    renderHUD(minecraft)
    minecraft.field_71439_g.rsmc.variant?.onRenderHud(
      minecraft.field_71439_g.getWrapped(),
      WorldWrapper(minecraft.field_71441_e),
      event
    )
  }

  private fun renderAir(minecraft: Minecraft) {
    val player = minecraft.field_71439_g
    if (player.func_208600_a(FluidTags.field_206959_a) || player.func_70086_ai() < 300) {
      // A more negative offset moves the bar higher, since renderPoints adds it to the scaled
      // height. The bar uses -73 when the checked value is non-null, which is also the case where
      // renderStamina draws nothing.
      val verticalOffset = if (player.func_184187_bx() == null) -62 else -73
      renderPoints(minecraft, 10, verticalOffset, Colors.COLOR_BLUE, getPoints = ClientGuiRenderHandlerRenderAirClosure)
    }
  }

  /**
   * Returns null when the item is not a RightClickAttackProvider; otherwise it pairs the stack
   * with its item so the caller can pass the stack back to getAttackTime.
   */
  private fun getProvider(stack: ItemStack): Pair<ItemStack, RightClickAttackProvider>? {
    val provider = stack.func_77973_b() as? RightClickAttackProvider ?: return null
  return stack to provider
  }

  private fun renderCooldowns(minecraft: Minecraft) {
    val player = minecraft.field_71439_g
    val mainHand = player.func_184614_ca()
    // World game time of the last attack
    val lastAttack: Long = player.getCooldown("lastAttack")

    // Falls back to 3 * 16 = 48 ticks when the held item has no weaponDetails. The rows use
    // offsets 12, 23 and 34, so they stack upward at 11 px steps.
    renderCooldown(minecraft, player, mainHand.weaponDetails?.getMeleeAttackTime(mainHand) ?: 3 * 16, lastAttack, 12)

    // The main hand is checked first, so its provider wins over the off hand's.
    val provider = getProvider(player.func_184614_ca()) ?: getProvider(player.func_184592_cb())
    provider?.let { (stack, provider) ->
      renderCooldown(minecraft, player, provider.getAttackTime(stack), lastAttack, 23)
    }

    // The spell bar measures from the same lastAttack as the weapon bars, so all cooldowns count
    // from one shared timestamp.
    player.rsmc.spellBook.boundSpell?.let { spell ->
      renderCooldown(minecraft, player, spell.globalDelay, lastAttack, 34)
    }
  }

  private fun renderCooldown(minecraft: Minecraft, player: PlayerEntity, baseAttackTime: Long, lastAttack: Long, verticalOffset: Int) {
    val equipment = player.rsmc.equipment

    // The shown duration is the base time after the fighting style's adjustment, not the raw
    // weapon time.
    val attackTime = equipment.fightingStyle.getAttackTime(baseAttackTime)
    val now = player.field_70170_p.func_82737_E()
    // The bar hides only once the cooldown has fully passed. For example, with lastAttack 1000 and
    // attackTime 48, it is still drawn at tick 1048 and gone at tick 1049.
    if (lastAttack + attackTime < now) {
      return
    }

    val current = now - lastAttack

    val scaledWidth = minecraft.field_195558_d.func_198107_o()
    val scaledHeight = minecraft.field_195558_d.func_198087_p()
    val left = scaledWidth / 2 + 92
    // Unlike renderPoints, the offset is subtracted here, so positive offsets place the bar above
    // the bottom edge.
    val top = scaledHeight - verticalOffset
    // Ticks are divided by 20 to give seconds, so 24 of 48 ticks reads as 1.2/2.4.
    val text = "${NumberUtils.roundToNearest(current / 20.0, 0.1)}/${NumberUtils.roundToNearest(attackTime / 20.0, 0.1)}"

    drawBorderedBox(left, top, 80, 10, current.toInt(), attackTime.toInt(), 1, Color.WHITE.rgb, Color.BLACK.rgb, 0xFFCC00CC.toInt(), 0xFFB20000.toInt(), text)
  }

  private fun renderHealth(minecraft: Minecraft) {
    renderPoints(minecraft, -90, -40, Colors.COLOR_GREEN, getPoints = ClientGuiRenderHandlerRenderHealthClosure)
  }

  private fun renderPrayer(minecraft: Minecraft) {
    val player = minecraft.field_71439_g
    val prayer = player.rsmc.prayer
    // The toInt call applies to whichever color the if expression picks.
    val color = if (prayer.active) {
      Colors.Skill.prayer.first
    } else {
      Colors.Skill.prayer.second
    }.toInt()
    renderPoints(minecraft, -90, -51, color, getPoints = ClientGuiRenderHandlerRenderPrayerClosure(prayer))
  }

  private fun renderStamina(minecraft: Minecraft) {
    val player = minecraft.field_71439_g
    if (player.func_184187_bx() != null) {
      return
    }
    renderPoints(minecraft, 10, -40, 0xFF7F0037.toInt(), getPoints = ClientGuiRenderHandlerRenderStaminaClosure)
  }

  private fun renderSpecial(minecraft: Minecraft) {
    val player = minecraft.field_71439_g

    // No bar is drawn unless the main-hand item has a special attack.
    player.func_184614_ca().specialAttack ?: return
    val color =
      if (player.rsmc.specialState != SpecialAttackState.INACTIVE) Colors.COLOR_LIGHT_GREEN else Colors.COLOR_DARK_GREEN
    renderPoints(minecraft, 10, -51, color, ClientGuiRenderHandlerRenderSpecialClosure, ClientGuiRenderHandlerRenderSpecialClosure2)
  }

  /**
   * Positions the 80x10 box relative to the window's horizontal centre and bottom edge. Health and
   * prayer use leftOffset -90 and stamina, special and air use 10, so the bars form two columns.
   */
  private fun renderPoints(
    minecraft: Minecraft,
    leftOffset: Int,
    verticalOffset: Int,
    foreColor: Int,
    getText: (Int, Int) -> String = ClientGuiRenderHandlerRenderPointsClosure,
    getPoints: (LivingEntity) -> Pair<Int, Int>
  ) {
    val mainWindow = minecraft.field_195558_d
    val left = mainWindow.func_198107_o() / 2 + leftOffset
    val top = mainWindow.func_198087_p() + verticalOffset
    val player = minecraft.field_71439_g
    val (currentPoints, maxPoints) = getPoints(player)

    drawBorderedBox(left, top, 80, 10, currentPoints, maxPoints, 1, Colors.COLOR_WHITE, Colors.COLOR_BLACK, foreColor, 0xFFB20000.toInt(), getText(currentPoints, maxPoints))
  }

  private fun drawBorderedBox(left: Int, top: Int, width: Int, height: Int, current: Int, max: Int, border: Int, textColor: Int, borderColor: Int, barColor: Int, behindColor: Int, text: String) {
    // Clamps the fill fraction to 0..1. With max 0, a current of 0 gives NaN, which converts to an
    // empty bar, and a positive current gives Infinity, which is clamped to a full bar.
    val percent = ((current.toFloat() / max).coerceIn(0.0f,1.0f))
    AbstractGui.fill(left, top, left + width, top + height, borderColor)
    // The fills are layered: the border colour fills the whole box, behindColor covers the inset
    // area and the bar goes on top. With width 80 and border 1, the inner width is 78, so 24 of 48
    // fills 39 px.
    AbstractGui.fill(left + border, top + border, left + width - border, top + height - border, behindColor)
    AbstractGui.fill(left + border, top + border, left + border + ((width - 2 * border) * percent).toInt(), top + height - border, barColor)

    val fontRenderer = Minecraft.func_71410_x().field_71466_p
    ScreenUtils.drawCenteredString(fontRenderer, text, width / 2 + left, top + 1, textColor)
  }

  private fun renderHUD(minecraft: Minecraft) {
    // Resets the GL colour to opaque white, so tinting left over from earlier drawing does not
    // colour the HUD.
    GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f)
    renderTrackedSkillsOverlays(minecraft)
    renderRecentExpOverlay(minecraft)
    renderCoinOverlay(minecraft)
  }


  private fun renderTrackedSkillsOverlays(minecraft: Minecraft) {
    val textStartX = 24
    val fontRenderer = minecraft.field_71466_p
    val startX = 2
    val player = minecraft.field_71439_g

    val skillOverlays = player.rsmc.skills.trackedSkills

    // Each tracked skill gets a 24 px tall row, stacked down the left edge by its index.
    skillOverlays.forEachIndexed { i, skill ->
      val percent = skill.levelPercentage
      val xpRemaining = skill.expTilNextLevel
      val effectiveLevel = skill.effectiveLevel
      val currentLevel = skill.currentLevel

      val topString = "${DECIMAL_FORMAT.format(skill.expSinceLastLevel)} xp"
      val bottomString1 = "${DECIMAL_FORMAT.format(percent * 100)}% to level ${currentLevel + 1}"
      val bottomString2 = "${withSuffix(xpRemaining)} xp left"

      val topWidth = fontRenderer.func_78256_a(topString)
      val bottomWidth1 = fontRenderer.func_78256_a(bottomString1) / 2
      val bottomWidth2 = fontRenderer.func_78256_a(bottomString2) / 2
      // The bottom strings are drawn at half scale, so only half their measured width counts
      // toward the panel width.
      val sqWidth = intArrayOf(topWidth, bottomWidth1, bottomWidth2).max()

      val yOffset = i * 24

      GuiUtils.drawGradientRect(0, startX, 2 + yOffset, 26 + sqWidth, 24 + yOffset, 1073741824, 1073741824)
      // Both rectangles take an absolute right edge, so the progress fill spans the same 26 +
      // sqWidth extent as the panel. For example, a width of 60 at 50% gives 43.
      val barWidthPx = ((26 + sqWidth) * percent).roundToInt()

      // A zero-width fill is skipped.
      if (barWidthPx > 0) {
        GuiUtils.drawGradientRect(
          0,
          startX,
          2 + yOffset,
          barWidthPx,
          24 + yOffset,
          1073807104,
          1073807104
        )
      }

      fontRenderer.func_175063_a(
        topString,
        textStartX.toFloat(),
        yOffset + 4.toFloat(),
        16777215
      )

      RenderUtils.drawScaledText(
        0.5f,
        bottomString1,
        textStartX,
        yOffset + 14,
        16777215
      )
      RenderUtils.drawScaledText(
        0.5f,
        bottomString2,
        textStartX,
        yOffset + 19,
        16777215
      )

      skill.skillBase.render(startX + 2, yOffset + 4)

      // The effective level is green when boosted above the current level, red when below it and
      // white when equal.
      val effectiveLevelColor = when {
        effectiveLevel > currentLevel -> 0x00FF00
        effectiveLevel < currentLevel -> 0xFF0000
        else -> 0xFFFFFF
      }

      RenderUtils.drawScaledText(
        0.5f,
        skill.effectiveLevel.toString(),
        startX + 2,
        yOffset + 4,
        effectiveLevelColor
      )
      RenderUtils.drawScaledText(
        0.5f,
        skill.currentLevel.toString(),
        startX + 2,
        yOffset + 18,
        0xFFFFFF
      )
    }
  }

  private fun renderRecentExpOverlay(minecraft: Minecraft) {
    val player = minecraft.field_71439_g
    player.rsmc.skills.lastExpMessage?.let {
      val world = player.field_70170_p
      val diffMill = world.func_82737_E() - it.startTime

      // Once more than 140 world-time ticks have passed, the message is cleared for later frames,
      // but this frame still draws it.
      if (diffMill > 140) {
        player.rsmc.skills.lastExpMessage = null
      }

      val scaledWidth = minecraft.field_195558_d.func_198107_o()
      val expBarLength = 182
      val barLeft = scaledWidth / 2 - expBarLength / 2
      val heightOnScreen = 20
      minecraft.field_71446_o.func_110577_a(icons)
      GuiUtils.drawTexturedModalRect(
        barLeft,
        heightOnScreen,
        0,
        64,
        expBarLength,
        5,
        0.0f
      ) // Render Bar

      // Row 64 of the icons texture gives the empty bar and row 69 the filled strip. The fill is
      // scaled by 183 rather than 182, so 50% gives 91 px.
      val filledAmount = (it.skill.levelPercentage * (expBarLength + 1)).toInt()
      if (filledAmount > 0) {
        GuiUtils.drawTexturedModalRect(
          barLeft,
          heightOnScreen,
          0,
          69,
          filledAmount,
          5,
          0.0f
        ) // Render Bar
      }
      val currLevel = it.skill.currentLevel.toString()
      val nextLevel = (it.skill.currentLevel + 1).toString()
      val fontRenderer = minecraft.field_71466_p
      fontRenderer.func_175063_a(
        currLevel,
        barLeft.toFloat(),
        (heightOnScreen + 6).toFloat(),
        16777215
      )
      fontRenderer.func_175063_a(
        nextLevel,
        barLeft.toFloat() + expBarLength - fontRenderer.func_78256_a(nextLevel),
        (heightOnScreen + 6).toFloat(),
        16777215
      )

      it.skill.skillBase.render(scaledWidth / 2 - 8, heightOnScreen + 6)
      // The gained amount shows only for the first 60 ticks, 40 px right of centre. A negative
      // amount shows as an empty string.
      if (diffMill < 60) {
        val expText = if (it.exp < 0) "" else "+${NumberUtils.roundToNearest(it.exp, 0.1)}"
        fontRenderer.func_175063_a(
          expText,
          ((scaledWidth / 2 - fontRenderer.func_78256_a(expText) / 2) + 40).toFloat(),
          (heightOnScreen + 7).toFloat(),
          it.skill.skillBase.colors.first
        )
      }
    }
  }

  private fun renderCoinOverlay(minecraft: Minecraft) {
    val player = minecraft.field_71439_g
    val rsmc = player.rsmc
    val coins = rsmc.goldPieces
    val scaledWidth = minecraft.field_195558_d.func_198107_o()
    val fontRenderer = minecraft.field_71466_p
    val stringToDraw = I18n.func_135052_a("gui.trade.coins", abbreviate(coins))

    // Right-aligns the coin text to the window edge with a 2 px margin.
    val coinsX = scaledWidth - fontRenderer.func_78256_a(stringToDraw)
    GL11.glColor4f(1f, 1f, 1f, 1f)
    fontRenderer.func_211126_b(
      stringToDraw,
      (coinsX - 2).toFloat(),
      2F,
      0xDDDD00
    )


    rsmc.recentCoinMessage?.let {
      // Timed with wall-clock milliseconds rather than world ticks. The message is cleared after
      // 3000 ms but still drawn in that frame.
      val diffMill = System.currentTimeMillis() - it.startTime

      if (diffMill > 3000) {
        rsmc.recentCoinMessage = null
      }

      val str = "${if (it.amount < 0) "-" else "+"}${abs(it.amount)}"
      val changeX = scaledWidth - fontRenderer.func_78256_a(str)

      fontRenderer.func_211126_b(
        str,
        (changeX - 2).toFloat(),
        12F,
        0xDDDD00
      )
    }
  }

  /**
   * Values below 1000 are rounded to two decimals, so 12.345 becomes 12.35. Larger values pick a
   * suffix from the integer base-1000 logarithm: 2500 gives exponent 1, which prints 2.50k, and
   * 1500000 gives 1.50M. The number is formatted in the default locale.
   */
  private fun withSuffix(count: Double): String {
    if (count < 1000) {
      return (((100 * count).roundToInt() / 100.0).toString())
    }
    val exp = (Math.log(count) / Math.log(1000.0)).toInt()
    return String.format("%.2f%c", count / 1000.0.pow(exp.toDouble()), "kMGTPE"[exp - 1])
  }

  /**
   * Checks the thresholds from largest to smallest, so each value takes its largest suffix. For
   * example, 1599 passes 1.599 to floorToNearest with a step of 0.1 and gets a k. Values below
   * 1000, including negatives, print as plain integers.
   */
  private fun abbreviate(value: Int): String {
    return when {
      value >= 1000000000 -> "${NumberUtils.floorToNearest(value / 1000000000.0, 0.1)}b"
      value >= 1000000 -> "${NumberUtils.floorToNearest(value / 1000000.0, 0.1)}m"
      value >= 1000 -> "${NumberUtils.floorToNearest(value / 1000.0, 0.1)}k"
      else -> value.toString()
    }
  }
}
