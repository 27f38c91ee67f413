// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.event.lifecycle;

public class FMLLoadCompleteEvent extends net.minecraftforge.eventbus.api.Event {
}
