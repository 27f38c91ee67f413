// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends net.minecraftforge.eventbus.api.Event {
}
