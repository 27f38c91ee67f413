// Stand-in for Minecraft/Forge's net.minecraftforge.client.event.TextureStitchEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.client.event;

/** Fired around texture-atlas stitching. */
public class TextureStitchEvent extends net.minecraftforge.eventbus.api.Event {
    /** Before stitching: handlers add the sprites the atlas needs. */
    public static class Pre extends TextureStitchEvent {
        private final java.util.Set<net.minecraft.util.ResourceLocation> sprites;

        public Pre(java.util.Set<net.minecraft.util.ResourceLocation> sprites) {
            this.sprites = sprites;
        }

        public boolean addSprite(net.minecraft.util.ResourceLocation sprite) {
            return sprites.add(sprite);
        }
    }
}
