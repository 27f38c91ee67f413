// Stand-in for Minecraft/Forge's net.minecraftforge.client.event.ParticleFactoryRegisterEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Fired on the mod bus when the client's particle manager is made: mods register their particle factories. */
public class ParticleFactoryRegisterEvent extends Event {
}
