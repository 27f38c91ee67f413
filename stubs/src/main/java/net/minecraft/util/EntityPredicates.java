// Stand-in for Minecraft/Forge's net.minecraft.util.EntityPredicates, not the real class: only the members RSMC uses.
package net.minecraft.util;

import java.util.function.Predicate;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class EntityPredicates {
    public static final Predicate<Entity> IS_ALIVE = Entity::func_70089_S;
    public static final Predicate<Entity> field_212943_a = IS_ALIVE;
    public static final Predicate<Entity> NOT_SPECTATING = e -> !e.func_175149_v();
    public static final Predicate<Entity> field_180132_d = NOT_SPECTATING;
    /** Not a spectator nor a creative-mode player. */
    public static final Predicate<Entity> CAN_AI_TARGET = e -> !(e instanceof PlayerEntity) || !e.func_175149_v() && !((PlayerEntity) e).func_184812_l_();
    public static final Predicate<Entity> field_188444_d = CAN_AI_TARGET;
}
