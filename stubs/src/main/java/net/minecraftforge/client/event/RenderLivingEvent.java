// Stand-in for Minecraft/Forge's net.minecraftforge.client.event.RenderLivingEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

/** Fired around drawing a living entity. */
public class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends net.minecraftforge.eventbus.api.Event {
    private final LivingEntity entity;
    private final LivingRenderer<T, M> renderer;

    public RenderLivingEvent(LivingEntity entity, LivingRenderer<T, M> renderer) {
        this.entity = entity;
        this.renderer = renderer;
    }

    public LivingEntity getEntity() { return entity; }

    public LivingRenderer<T, M> getRenderer() { return renderer; }

    /** Before drawing. */
    @net.minecraftforge.eventbus.api.Cancelable
    public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Pre(LivingEntity entity, LivingRenderer<T, M> renderer) {
            super(entity, renderer);
        }
    }
}
