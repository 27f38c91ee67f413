// Stand-in for Minecraft/Forge's net.minecraftforge.client.event.TextureStitchEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.client.event;

public class TextureStitchEvent extends net.minecraftforge.eventbus.api.Event {
}
