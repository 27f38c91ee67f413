/*
 * Draws a living entity's worn equipment as one render layer, visiting a fixed list of slots in
 * order and drawing each one independently. For each slot it first tries a standard ArmorItem held
 * in the slot's parent vanilla slot. If that fails, it falls back to the mod's EquippableItem,
 * whose renderer supplies the model and an ordered list of tinted texture layers. Both paths share
 * the same steps: fetch and prepare the model, draw it one or more times, then optionally add the
 * two-pass glint. The two constructor models are reused for every slot, and the texture cache in
 * the companion object is shared by all instances.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.equipment.EquippableItem
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.IEntityRenderer
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.client.renderer.entity.model.EntityModel
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ArmorItem
import net.minecraft.item.IDyeableArmorItem
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.client.ForgeHooksClient
import org.lwjgl.opengl.GL11

@OnlyIn(Dist.CLIENT)
class BetterArmorLayer<T : LivingEntity, M : BipedModel<T>>(
    renderer: IEntityRenderer<T, M>,
    private val modelLeggings: BipedModel<T>,
    private val modelArmor: BipedModel<T>
) : LayerRenderer<T, M>(renderer) {

    /**
     * Carries the seven per-frame values from the override so the helpers can pass them as one
     * argument.
     */
    private data class Rotations(
        val limbSwing: Float,
        val limbSwingAmount: Float,
        val partialTicks: Float,
        val ageInTicks: Float,
        val netHeadYaw: Float,
        val headPitch: Float,
        val scale: Float
    )

    override fun func_212842_a_(
        entity: T,
        limbSwing: Float,
        limbSwingAmount: Float,
        partialTicks: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float,
        scale: Float
    ) {
        val rotations = Rotations(
            limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale
        )

        /**
         * Slots are drawn in this order. HAND and NECK pass skipGlint as true, so enchanted items
         * in those slots are drawn without the glint passes.
         */
        renderArmorLayer(entity, rotations, EquipmentSlot.CHEST)
        renderArmorLayer(entity, rotations, EquipmentSlot.LEGS)
        renderArmorLayer(entity, rotations, EquipmentSlot.FEET)
        renderArmorLayer(entity, rotations, EquipmentSlot.HEAD)
        renderArmorLayer(entity, rotations, EquipmentSlot.GLOVES)
        renderArmorLayer(entity, rotations, EquipmentSlot.HAND, true)
        renderArmorLayer(entity, rotations, EquipmentSlot.NECK, true)
    }

    private fun setLivingAnimations(model: BipedModel<T>, entity: T, rotations: Rotations) {
        model.func_212843_a_(
            entity, rotations.limbSwing, rotations.limbSwingAmount, rotations.partialTicks
        )
    }

    /**
     * Takes ageInTicks here rather than partialTicks; partialTicks only reaches
     * setLivingAnimations and the glint time.
     */
    private fun render(model: BipedModel<T>, entity: T, rotations: Rotations) {
        model.func_78088_a(
            entity,
            rotations.limbSwing,
            rotations.limbSwingAmount,
            rotations.ageInTicks,
            rotations.netHeadYaw,
            rotations.headPitch,
            rotations.scale
        )
    }

    override fun func_177142_b(): Boolean {
        return false
    }

    /**
     * Keeps the low 24 bits as 0-1 channels. For example, 0xFF8000 gives r = 255/255 = 1.0, g =
     * 128/255 ≈ 0.502 and b = 0; any higher byte is ignored.
     */
    private fun getRGB(color: Int): Triple<Float, Float, Float> {
        val r = (color shr 16 and 0xFF) / 0xFF.toFloat()
        val g = (color shr 8 and 0xFF) / 0xFF.toFloat()
        val b = (color and 0xFF) / 0xFF.toFloat()

        return Triple(r, g, b)
    }

    private fun tryRenderVanilla(
        entity: T,
        rotations: Rotations,
        slot: EquipmentSlot,
        skipGlint: Boolean
    ): Boolean {
        // Returning false here lets renderArmorLayer fall through to tryRenderRSMC, so slots
        // without a parent only ever use the mod path.
        val parent = slot.parent ?: return false

        val stack = entity.func_184582_a(parent)
        val armor = stack.item as? ArmorItem ?: return false

        // The ArmorItem must report, through func_185083_B_, the same slot it sits in; otherwise
        // the mod path gets a chance instead.
        if (armor.func_185083_B_() != parent)
            return false

        val armorModel = getAndPrepareModel(entity, rotations, slot) {
            getVanillaModel(entity, slot, stack)
        } ?: return false

        // Render textures first
        func_215333_a(getArmorResource(entity, stack, slot, null))
        val dyeableItem = stack.item as? IDyeableArmorItem
        val color = dyeableItem?.func_200886_f(stack)

        if (color != null) {
            val (r, g, b) = getRGB(color)
            GlStateManager.color3f(r, g, b)
            render(armorModel, entity, rotations)
            func_215333_a(getArmorResource(entity, stack, slot, "overlay"))
        }
        // Resets the tint to white so the dye color does not carry into the overlay pass or later
        // slots.
        GlStateManager.color3f(1f, 1f, 1f)
        render(armorModel, entity, rotations)

        // Render glint
        if (!skipGlint && stack.func_77962_s())
            renderGlint(entity, armorModel, rotations)

        return true
    }

    private fun tryRenderRSMC(entity: T, rotations: Rotations, slot: EquipmentSlot, skipGlint: Boolean) {
        // A slot with a parent reads the entity's parent-slot stack and consults the mod inventory
        // at slot.index only when that call yields null. A slot without a parent reads the mod
        // inventory directly.
        val stack = slot.parent?.let { parent ->
            (entity.func_184582_a(parent)
                ?: entity.rsmc.equipment.inventory.func_70301_a(slot.index))
        } ?: entity.rsmc.equipment.inventory.func_70301_a(slot.index)

        val item = stack.item as? EquippableItem ?: return

        // The item's equipmentSlot must match exactly, so an item sitting in a shared parent slot
        // is drawn only for its own slot.
        if (item.equipmentSlot != slot)
            return

        val renderer = item.equipmentRenderer
        val armorModel = getAndPrepareModel(entity, rotations, slot) {
            renderer.getArmorModel(entity, stack, slot)
        } ?: return

        // Render textures first
        val layers = renderer.layers
        val mc = Minecraft.func_71410_x()
        val itemColors = mc.itemColors

        // Layers are drawn in list order over the same posed model, so later layers land on top of
        // earlier ones. Blending is switched off after each layer so it does not leak into the
        // next layer or into the glint.
        for (layer in layers) {
            if (!layer.shouldRender(entity, stack, itemColors))
                continue

            func_215333_a(layer.getTexture(entity, stack))

            val (r, g, b) = getRGB(layer.getColor(entity, stack, itemColors))
            GlStateManager.color3f(r, g, b)

            val enabledAlpha = layer.getEnableAlpha(entity, stack)
            if (enabledAlpha) {
                GL11.glEnable(GL11.GL_BLEND)
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA)
            }

            render(armorModel, entity, rotations)

            if (enabledAlpha)
                GL11.glDisable(GL11.GL_BLEND)
        }

        // Clears the last layer's tint so it does not carry into later slots.
        GlStateManager.color3f(1f, 1f, 1f)

        // Render glint
        if (!skipGlint && stack.func_77962_s()) {
            renderGlint(entity, armorModel, rotations)
        }
    }

    private fun renderArmorLayer(
        entity: T,
        rotations: Rotations,
        slot: EquipmentSlot,
        skipGlint: Boolean = false
    ) {
        if (tryRenderVanilla(entity, rotations, slot, skipGlint))
            return

        tryRenderRSMC(entity, rotations, slot, skipGlint)
    }

    private fun getVanillaModel(entity: T, slot: EquipmentSlot, stack: ItemStack): BipedModel<T>? {
        val parent = slot.parent ?: return null
        // LEGS uses modelLeggings and every other parent uses modelArmor. A null result from the
        // Forge hook falls back to that default, so this returns null only when the slot has no
        // parent.
        val default = if (parent == EquipmentSlotType.LEGS) modelLeggings else modelArmor
        return ForgeHooksClient.getArmorModel(entity, stack, parent, default) ?: default
    }

    private fun getAndPrepareModel(
        entity: T,
        rotations: Rotations,
        slot: EquipmentSlot,
        getModel: () -> BipedModel<T>?
    ): BipedModel<T>? {
        val armorModel = getModel() ?: return null
        prepareModel(entity, rotations, slot, armorModel)
        return armorModel
    }

    private fun prepareModel(entity: T, rotations: Rotations, slot: EquipmentSlot, armorModel: BipedModel<T>) {
        // Calls the parent model's func_217148_a with the armor model, then applies the living
        // animations, then sets part visibility. Because the same models serve every slot,
        // visibility must be reset on each call.
        this.func_215332_c().func_217148_a(armorModel)
        setLivingAnimations(armorModel, entity, rotations)
        setModelSlotVisible(armorModel, slot)
    }

    private fun getArmorResource(
        entity: Entity,
        stack: ItemStack,
        slot: EquipmentSlot,
        type: String?
    ): ResourceLocation {
        // Relies on tryRenderVanilla having already checked that the stack's item is an ArmorItem.
        val item = stack.item as ArmorItem
        val armorMaterial = item.func_200880_d()
        val armorName = armorMaterial.func_200897_d()
        // A name such as "foo:steel" gives domain "foo" and texture "steel"; a plain "iron" gives
        // domain "minecraft" and texture "iron".
        val domainIndex = armorName.indexOf(':')
        var domain: String
        var texture: String

        if (domainIndex != -1) {
            domain = armorName.substring(0, domainIndex)
            texture = armorName.substring(domainIndex + 1)
        } else {
            domain = "minecraft"
            texture = armorName
        }

        // LEGS reads texture layer 2 and every other slot reads layer 1. For example, "iron" on
        // CHEST with type "overlay" builds
        // "minecraft:textures/models/armor/iron_layer_1_overlay.png"; a null type drops the
        // suffix.
        val alt = if (slot == EquipmentSlot.LEGS) 2 else 1

        val resource = "${domain}:textures/models/armor/${texture}_layer_${alt}${type?.let { "_$it" } ?: ""}.png"
        val texturePath = ForgeHooksClient.getArmorTexture(entity, stack, resource, slot.parent, type)
        // Keyed by the path after the Forge hook runs, so each distinct final path creates one
        // ResourceLocation, reused by every instance through the companion map.
        return ARMOR_TEXTURE_RES_MAP.getOrPut(texturePath) { ResourceLocation(texturePath) }
    }

    private fun setModelSlotVisible(model: BipedModel<T>, slot: EquipmentSlot) {
        // Calls func_178719_a(false) first, then lets slot.showModel adjust the model; a slot with
        // a null showModel gets only the first call.
        model.func_178719_a(false)

        slot.showModel?.invoke(model)
    }

    private fun <T : Entity> renderGlint(
        entity: T,
        entityModel: EntityModel<T>,
        rotations: Rotations
    ) {
        // Adds partialTicks to the entity's tick counter so the scroll offset in renderOnePass
        // moves between ticks as well.
        val time = (entity.field_70173_aa.toFloat() + rotations.partialTicks)
        func_215333_a(ENCHANTED_ITEM_GLINT_RES)
        val gamerenderer = Minecraft.func_71410_x().field_71460_t
        gamerenderer.func_191514_d(true)
        GlStateManager.enableBlend()
        GlStateManager.depthFunc(514)
        GlStateManager.depthMask(false)
        GlStateManager.color4f(0.5F, 0.5F, 0.5F, 1.0F)

        // The passes differ only by pass number. Pass 0 rotates 30 degrees and scrolls by time ×
        // 0.02, while pass 1 rotates −30 degrees and scrolls by time × 0.08; at time 100 the
        // offsets are 2.0 and 8.0.
        renderOnePass(0, time, entityModel, entity, rotations)
        renderOnePass(1, time, entityModel, entity, rotations)

        // These resets undo the state set before the passes: the texture matrix, lighting, depth
        // mask, depth function and blending. Removing them would leave that state set for whatever
        // draws next.
        GlStateManager.matrixMode(5890)
        GlStateManager.loadIdentity()
        GlStateManager.matrixMode(5888)
        GlStateManager.enableLighting()
        GlStateManager.depthMask(true)
        GlStateManager.depthFunc(515)
        GlStateManager.disableBlend()
        gamerenderer.func_191514_d(false)
    }

    private fun <T : Entity> renderOnePass(
        pass: Int,
        time: Float,
        entityModel: EntityModel<T>,
        entity: T,
        rotations: Rotations
    ) {
        GlStateManager.disableLighting()
        GlStateManager.blendFunc(GlStateManager.SourceFactor.SRC_COLOR, GlStateManager.DestFactor.ONE)
        GlStateManager.color4f(0.38F, 0.19F, 0.608F, 1.0F)
        GlStateManager.matrixMode(5890)
        GlStateManager.loadIdentity()
        GlStateManager.scalef(0.33333334f, 0.33333334f, 0.33333334f)
        GlStateManager.rotatef(30.0f - pass.toFloat() * 60.0f, 0.0f, 0.0f, 1.0f)
        GlStateManager.translatef(0.0f, time * (0.001f + pass.toFloat() * 0.003f) * 20.0f, 0.0f)
        GlStateManager.matrixMode(5888)

        entityModel.func_78088_a(
            entity, rotations.limbSwing, rotations.limbSwingAmount, rotations.ageInTicks,
            rotations.netHeadYaw, rotations.headPitch, rotations.scale
        )
        GlStateManager.blendFunc(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO)
    }

    companion object {
        // Vanilla keeps these in ArmorLayer, which this layer does not extend
        private val ARMOR_TEXTURE_RES_MAP = HashMap<String, ResourceLocation>()
        private val ENCHANTED_ITEM_GLINT_RES = ResourceLocation("textures/misc/enchanted_item_glint.png")
    }
}
