// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.EntitySenses, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class EntitySenses {
    private final MobEntity entity;

    public EntitySenses(MobEntity entity) { this.entity = entity; }

    /** Whether the mob can see the other entity (nothing blocks sight in this world model). */
    public boolean canSee(Entity other) { return entity.func_70685_l(other); }
    /**
     * Unlike Minecraft, no result is cached for the tick.
     */
    public boolean func_75522_a(Entity other) { return canSee(other); }
}
