// Stand-in for Minecraft/Forge's net.minecraft.util.SoundEvents, not the real class: only the members RSMC uses.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent ENTITY_ENDERMAN_HURT = register("entity.enderman.hurt");
    public static final SoundEvent field_187568_ap = ENTITY_ENDERMAN_HURT;
    public static final SoundEvent ENTITY_ENDERMAN_DEATH = register("entity.enderman.death");
    public static final SoundEvent field_187570_aq = ENTITY_ENDERMAN_DEATH;
    public static final SoundEvent ENTITY_ITEM_PICKUP = register("entity.item.pickup");
    public static final SoundEvent field_187638_cR = ENTITY_ITEM_PICKUP;
    public static final SoundEvent ENTITY_ARROW_HIT = register("entity.arrow.hit");
    public static final SoundEvent field_187731_t = ENTITY_ARROW_HIT;
    public static final SoundEvent ENTITY_PLAYER_LEVELUP = register("entity.player.levelup");
    public static final SoundEvent field_187802_ec = ENTITY_PLAYER_LEVELUP;

    /**
     * This stub only names the event. Unlike the game, it enters nothing in the sound-event
     * registry.
     */
    private static SoundEvent register(String name) {
        SoundEvent s = new SoundEvent(new ResourceLocation("minecraft", name));
        s.setRegistryName("minecraft", name);
        return s;
    }
}
