// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries, not the real class: only the members RSMC uses.
package net.minecraftforge.registries;

import java.util.Arrays;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.Feature;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class);
    public static final IForgeRegistry<Biome> BIOMES = new ForgeRegistry<>(Biome.class);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry(EntityType.class);
    public static final IForgeRegistry<Feature<?>> FEATURES = new ForgeRegistry(Feature.class);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry(ParticleType.class);
    public static final IForgeRegistry<net.minecraft.potion.Effect> POTIONS = new ForgeRegistry<>(net.minecraft.potion.Effect.class);
    public static final IForgeRegistry<VillagerProfession> PROFESSIONS = new ForgeRegistry<>(VillagerProfession.class);

    static {
        // Minecraft's bootstrap fills the vanilla entries: the living entity types the stand-in has, the villager professions of 1.14
        for (EntityType<?> type : new EntityType<?>[] {EntityType.PLAYER, EntityType.VILLAGER, EntityType.ZOMBIE, EntityType.HUSK, EntityType.DROWNED, EntityType.ZOMBIE_VILLAGER,
                EntityType.ZOMBIE_PIGMAN, EntityType.GIANT, EntityType.SKELETON, EntityType.STRAY, EntityType.WITHER_SKELETON, EntityType.ENDERMAN, EntityType.VEX})
            ENTITIES.register(type);
        PROFESSIONS.register(VillagerProfession.NONE);
        for (String name : new String[] {"armorer", "butcher", "cartographer", "cleric", "farmer", "fisherman", "fletcher", "leatherworker", "librarian", "mason", "nitwit", "shepherd", "toolsmith", "weaponsmith"})
            PROFESSIONS.register(new VillagerProfession(name).setRegistryName("minecraft", name));
    }

    /**
     * Host side: every registry, in the order their RegistryEvent.Register is fired (blocks before items).
     * A library listening to RegistryEvent.Register of another type needs that registry added here.
     */
    public static List<IForgeRegistry<?>> all() {
        // POTIONS is left out, though Forge fires Register for effects too.
        return Arrays.asList(BLOCKS, ITEMS, SOUND_EVENTS, BIOMES, ENTITIES, FEATURES, PARTICLE_TYPES, PROFESSIONS);
    }
}
