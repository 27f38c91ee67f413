package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import net.minecraft.client.Minecraft
import net.minecraftforge.client.event.RenderLivingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Binds a variant mob's own texture (decoded from its base64 data) before it is drawn.
 * Hit and heal numbers come from [com.teltavel.rsmc.packets.EntityHealHurtMessage].
 */
object EntityRenderHandler {

    @SubscribeEvent
    fun onRenderLiving(event: RenderLivingEvent.Pre<*, *>) {
        val texture = event.entity.rsmc.variant?.getTexture() ?: return
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture)
    }
}
