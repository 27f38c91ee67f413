// Stand-in for Minecraft/Forge's net.minecraft.entity.EntityType, not the real class: only the members RSMC uses.
package net.minecraft.entity;

import java.util.function.BiFunction;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.*;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityType<T extends Entity> extends net.minecraftforge.registries.ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<PlayerEntity> PLAYER = vanilla("player", Builder.<PlayerEntity>create(EntityClassification.MISC).size(0.6F, 1.8F));
    public static final EntityType<PlayerEntity> field_200729_aH = PLAYER;
    public static final EntityType<VillagerEntity> VILLAGER = vanilla("villager", Builder.<VillagerEntity>create(VillagerEntity::new, EntityClassification.MISC).size(0.6F, 1.95F));
    public static final EntityType<ZombieEntity> ZOMBIE = vanilla("zombie", Builder.<ZombieEntity>create(ZombieEntity::new, EntityClassification.MONSTER).size(0.6F, 1.95F));
    public static final EntityType<HuskEntity> HUSK = vanilla("husk", Builder.<HuskEntity>create(HuskEntity::new, EntityClassification.MONSTER).size(0.6F, 1.95F));
    public static final EntityType<DrownedEntity> DROWNED = vanilla("drowned", Builder.<DrownedEntity>create(DrownedEntity::new, EntityClassification.MONSTER).size(0.6F, 1.95F));
    public static final EntityType<ZombieVillagerEntity> ZOMBIE_VILLAGER = vanilla("zombie_villager", Builder.<ZombieVillagerEntity>create(ZombieVillagerEntity::new, EntityClassification.MONSTER).size(0.6F, 1.95F));
    public static final EntityType<ZombiePigmanEntity> ZOMBIE_PIGMAN = vanilla("zombie_pigman", Builder.<ZombiePigmanEntity>create(ZombiePigmanEntity::new, EntityClassification.MONSTER).size(0.6F, 1.95F));
    public static final EntityType<GiantEntity> GIANT = vanilla("giant", Builder.<GiantEntity>create(GiantEntity::new, EntityClassification.MONSTER).size(3.6F, 12.0F));
    public static final EntityType<SkeletonEntity> SKELETON = vanilla("skeleton", Builder.<SkeletonEntity>create(SkeletonEntity::new, EntityClassification.MONSTER).size(0.6F, 1.99F));
    public static final EntityType<StrayEntity> STRAY = vanilla("stray", Builder.<StrayEntity>create(StrayEntity::new, EntityClassification.MONSTER).size(0.6F, 1.99F));
    public static final EntityType<WitherSkeletonEntity> WITHER_SKELETON = vanilla("wither_skeleton", Builder.<WitherSkeletonEntity>create(WitherSkeletonEntity::new, EntityClassification.MONSTER).size(0.7F, 2.4F));
    public static final EntityType<EndermanEntity> ENDERMAN = vanilla("enderman", Builder.<EndermanEntity>create(EndermanEntity::new, EntityClassification.MONSTER).size(0.6F, 2.9F));
    public static final EntityType<VexEntity> VEX = vanilla("vex", Builder.<VexEntity>create(VexEntity::new, EntityClassification.MONSTER).size(0.4F, 0.8F));

    private final IFactory<T> factory;
    private final EntityClassification classification;
    private final EntitySize size;
    private final BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory;
    private String translationKey;

    public EntityType(IFactory<T> factory, EntityClassification classification, EntitySize size, BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory) {
        this.factory = factory;
        this.classification = classification;
        this.size = size;
        this.customClientFactory = customClientFactory;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, Builder<T> builder) {
        EntityType<T> type = builder.build(name);
        type.setRegistryName("minecraft", name);
        return type;
    }

    /** A new entity of this type in the world (null for types that can't be made this way). */
    public T create(World world) { return factory == null ? null : factory.create(this, world); }
    public T func_200721_a(World world) { return create(world); }
    public T customClientSpawn(FMLPlayMessages.SpawnEntity message, World world) {
        return customClientFactory == null ? create(world) : customClientFactory.apply(message, world);
    }

    public EntityClassification getClassification() { return classification; }
    public EntityClassification func_220339_d() { return getClassification(); }
    public EntitySize getSize() { return size; }
    public float getWidth() { return size.width; }
    public float getHeight() { return size.height; }

    public String getTranslationKey() {
        if (translationKey == null) {
            ResourceLocation name = getRegistryName();
            // An unregistered type gives "entity.unregistered" here, whereas vanilla's key helper
            // gives "entity.unregistered_sadface".
            translationKey = name == null ? "entity.unregistered" : "entity." + name.getNamespace() + "." + name.getPath().replace('/', '.');
        }
        return translationKey;
    }
    public String func_210760_d() { return getTranslationKey(); }

    @Override public String toString() { return String.valueOf(getRegistryName()); }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification classification;
        private EntitySize size = EntitySize.flexible(0.6F, 1.8F);
        private BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory;

        private Builder(IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        public static <T extends Entity> Builder<T> create(IFactory<T> factory, EntityClassification classification) { return new Builder<>(factory, classification); }
        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) { return create(factory, classification); }
        public static <T extends Entity> Builder<T> create(EntityClassification classification) { return new Builder<>(null, classification); }
        public static <T extends Entity> Builder<T> func_220319_a(EntityClassification classification) { return create(classification); }

        public Builder<T> size(float width, float height) { this.size = EntitySize.flexible(width, height); return this; }
        public Builder<T> func_220321_a(float width, float height) { return size(width, height); }
        public Builder<T> setCustomClientFactory(BiFunction<FMLPlayMessages.SpawnEntity, World, T> factory) { this.customClientFactory = factory; return this; }

        /**
         * The id is ignored in this stub; vanilla's build also checks it against the data fixer's
         * entity types and logs a warning when none matches.
         */
        public EntityType<T> build(String id) { return new EntityType<>(factory, classification, size, customClientFactory); }
        public EntityType<T> func_206830_a(String id) { return build(id); }
    }
}
