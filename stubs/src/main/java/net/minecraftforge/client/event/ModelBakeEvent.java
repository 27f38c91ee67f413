// Stand-in for Minecraft/Forge's net.minecraftforge.client.event.ModelBakeEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.client.event;

public class ModelBakeEvent extends net.minecraftforge.eventbus.api.Event {
}
