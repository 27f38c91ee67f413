// Stand-in for Forge's net.minecraftforge.event.world.WorldEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.event.world;

import net.minecraft.world.IWorld;

public class WorldEvent extends net.minecraftforge.eventbus.api.Event {
    private final IWorld world;

    public WorldEvent(IWorld world) {
        this.world = world;
    }

    public IWorld getWorld() {
        return world;
    }

    /** Fired when a world is loaded. */
    public static class Load extends WorldEvent {
        public Load(IWorld world) {
            super(world);
        }
    }

    /** Fired when a world is saved. */
    public static class Save extends WorldEvent {
        public Save(IWorld world) {
            super(world);
        }
    }
}
