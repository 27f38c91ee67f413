// Stand-in for Minecraft/Forge's net.minecraftforge.client.event.RenderGameOverlayEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent extends net.minecraftforge.eventbus.api.Event {
    public enum ElementType {
        ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT, HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST, DEBUG, POTION_ICONS, SUBTITLES, FPS_GRAPH, VIGNETTE
    }

    private final float partialTicks;
    private final ElementType type;

    public RenderGameOverlayEvent(float partialTicks, ElementType type) {
        this.partialTicks = partialTicks;
        this.type = type;
    }

    public float getPartialTicks() {
        return partialTicks;
    }

    public ElementType getType() {
        return type;
    }

    /** Before an overlay element is drawn; cancelling hides it. */
    @net.minecraftforge.eventbus.api.Cancelable
    public static class Pre extends RenderGameOverlayEvent {
        public Pre(RenderGameOverlayEvent parent, ElementType type) {
            super(parent.getPartialTicks(), type);
        }
    }
}
