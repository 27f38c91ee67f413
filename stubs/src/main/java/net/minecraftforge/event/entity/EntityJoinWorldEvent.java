// Stand-in for Forge's net.minecraftforge.event.entity.EntityJoinWorldEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

/** Fired when an entity is added to a world; cancelling keeps it out. */
@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
    private final World world;

    public EntityJoinWorldEvent(Entity entity, World world) {
        super(entity);
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
