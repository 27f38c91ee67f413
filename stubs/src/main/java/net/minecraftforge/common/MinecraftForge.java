// Stand-in for Forge's net.minecraftforge.common.MinecraftForge, not the real class: only the members RSMC uses.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game's event bus (world, entity, player and server events). */
    public static final IEventBus EVENT_BUS = new EventBus();
}
