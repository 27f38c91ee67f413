/*
 * Draws whatever a living entity has in its head slot over its model's head, using one of three
 * paths chosen from the item: skull blocks go through the skull renderer with an owner profile,
 * items that count as headgear are skipped, and any other item goes through the held-item renderer
 * with the HEAD transform. The render method first applies shared offsets for the entity's state,
 * child size and villager types, then branches per item, all inside one pushed matrix.
 * getGameProfile supplies the skull owner and caches what it resolves in the stack's tag.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.equipment.EquippableItem
import com.mojang.authlib.GameProfile
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.block.AbstractSkullBlock
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.IEntityRenderer
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.client.renderer.entity.model.EntityModel
import net.minecraft.client.renderer.entity.model.IHasHead
import net.minecraft.client.renderer.model.ItemCameraTransforms
import net.minecraft.client.renderer.tileentity.SkullTileEntityRenderer
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.entity.monster.ZombieVillagerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ArmorItem
import net.minecraft.item.BlockItem
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.NBTUtil
import net.minecraft.tileentity.SkullTileEntity
import net.minecraft.util.Direction
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import org.apache.commons.lang3.StringUtils

@OnlyIn(Dist.CLIENT)
class BetterHeadLayer<T : LivingEntity, M>(renderer: IEntityRenderer<T, M>) :
    LayerRenderer<T, M>(renderer) where M : EntityModel<T>, M : IHasHead {

    override fun func_177142_b() = false

    /**
     * Returns null when the stack has no tag, no SkullOwner entry, or a blank owner name.
     */
    private fun getGameProfile(stack: ItemStack): GameProfile? {
        val tag = stack.func_77978_p() ?: return null
        // An owner stored as a nested tag is read straight into a profile.
        return if (tag.func_150297_b("SkullOwner", 10)) {
            NBTUtil.func_152459_a(tag.func_74775_l("SkullOwner"))
        } else if (!tag.func_150297_b("SkullOwner", 8)) {
            null
        } else {
            val ownerName = tag.func_74779_i("SkullOwner")
            if (StringUtils.isBlank(ownerName)) {
                null
            } else {
                // A name-only owner is filled in through SkullTileEntity and written back as a
                // nested tag, so later calls on this stack take the first branch instead of
                // resolving the name again.
                val profile = SkullTileEntity.func_174884_b(GameProfile(null, ownerName))
                tag.func_218657_a("SkullOwner", NBTUtil.func_180708_a(CompoundNBT(), profile))
                profile
            }
        }
    }

    override fun func_212842_a_(entityIn: T, limbSwing: Float, limbSwingAmount: Float, partialTicks: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scale: Float) {
        val stack = entityIn.func_184582_a(EquipmentSlotType.HEAD)
        // Returns before pushMatrix, so an empty slot leaves the matrix stack untouched.
        if (stack.func_190926_b())
            return
        val item = stack.func_77973_b()
        GlStateManager.pushMatrix()

        // This shift applies to every branch below, because it comes before the item type is
        // checked.
        if (entityIn.func_213287_bg())
            GlStateManager.translatef(0f, .2f, 0f)

        // Zombie villagers count as villagers for the later nudges, but only true villagers are
        // left out of the child scaling below.
        val isVillager = entityIn is VillagerEntity  || entityIn is ZombieVillagerEntity
        // Shrinks child heads: with scale 0.0625 this moves 0.03125, scales to 0.7, then moves 16
        // × 0.0625 = 1.0 in the shrunk space.
        if (entityIn.func_70631_g_() && entityIn !is VillagerEntity) {
            GlStateManager.translatef(0.0f, .5f * scale, 0.0f)
            GlStateManager.scalef(.7f, .7f, .7f)
            GlStateManager.translatef(0.0f, 16.0f * (scale), 0.0f)
        }

        val model = func_215332_c()

        model.func_217142_c(.0625f)

        GlStateManager.color4f(1f, 1f, 1f, 1f)

        // Skulls are scaled by 1.1875, with y and z negated so the skull renderer's orientation
        // lines up with the head.
        if (item is BlockItem && item.func_179223_d() is AbstractSkullBlock) {
            val skullScale = 1.1875f
            GlStateManager.scalef(skullScale, -skullScale, -skullScale)

            if (isVillager)
                GlStateManager.translatef(0f, .0625f, 0f)

            // Drawn at (-0.5, 0, -0.5) with no facing direction and a 180 rotation, using the
            // owner profile if one is found.
            SkullTileEntityRenderer.field_147536_b.func_199355_a(-.5f, 0f, -.5f, null as Direction?, 180f, (item.func_179223_d() as AbstractSkullBlock).func_196292_N_(), getGameProfile(stack), -1, limbSwing)
        } else if (isHeadgear(item)) {
            //Do nothing!
        } else {
            // Other items are lowered by 0.25, turned 180 degrees about y and scaled to 0.625 with
            // y and z flipped, then handed to the item renderer.
            GlStateManager.translatef(0f, -.25f, 0f)
            GlStateManager.rotatef(180.0f, 0.0f, 1.0f, 0.0f)
            GlStateManager.scalef(.625f, -.625f, -.625f)

            if (isVillager)
                GlStateManager.translatef(0f, .1875f, 0f)

            val minecraft = Minecraft.func_71410_x()
            minecraft.func_175597_ag().func_178099_a(entityIn, stack, ItemCameraTransforms.TransformType.HEAD)
        }

        // Must stay paired with the push above so the transforms here do not reach later layers.
        GlStateManager.popMatrix()
    }

    /**
     * True for an ArmorItem for the HEAD slot or an EquippableItem whose slot is HEAD; safe casts
     * make any other item fail both checks.
     */
    private fun isHeadgear(item: Item): Boolean {
        val armor = item as? ArmorItem
        if (armor?.func_185083_B_() == EquipmentSlotType.HEAD)
            return true

        val equippable = item as? EquippableItem
        if (equippable?.equipmentSlot == EquipmentSlot.HEAD)
            return true

        return false
    }
}
