// Stand-in for Minecraft/Forge's net.minecraft.world.IWorld, not the real class: only the members RSMC uses.
package net.minecraft.world;

import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.WorldInfo;

public interface IWorld extends IWorldReader, net.minecraft.world.gen.IWorldGenerationReader {
    boolean setBlockState(BlockPos pos, BlockState state, int flags);

    default boolean func_180501_a(BlockPos pos, BlockState state, int flags) { return setBlockState(pos, state, flags); }

    boolean removeBlock(BlockPos pos, boolean isMoving);

    default boolean func_217377_a(BlockPos pos, boolean isMoving) { return removeBlock(pos, isMoving); }

    World getWorld();

    default World func_201672_e() { return getWorld(); }

    Random getRandom();

    default Random func_201674_k() { return getRandom(); }

    WorldInfo getWorldInfo();

    default WorldInfo func_72912_H() { return getWorldInfo(); }

    default int getMaxHeight() { return getHeight(); }

    boolean addEntity(Entity entity);

    default boolean func_217376_c(Entity entity) { return addEntity(entity); }

    <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter);

    /**
     * Accepts every entity, as does the excluding overload below; Minecraft's versions leave out
     * spectating players.
     */
    default <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> clazz, AxisAlignedBB box) { return getEntitiesWithinAABB(clazz, box, e -> true); }

    List<Entity> getEntitiesInAABBexcluding(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter);

    default List<Entity> getEntitiesWithinAABBExcludingEntity(Entity except, AxisAlignedBB box) { return getEntitiesInAABBexcluding(except, box, e -> true); }

    default List<Entity> func_72839_b(Entity except, AxisAlignedBB box) { return getEntitiesWithinAABBExcludingEntity(except, box); }

    PlayerEntity getPlayerByUuid(UUID id);

    default PlayerEntity func_217371_b(UUID id) { return getPlayerByUuid(id); }

    /**
     * Empty here; in Minecraft this is abstract and the world plays the sound, so an
     * implementation must override it for any effect.
     */
    default void playSound(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) { }

    default void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) { playSound(player, pos, sound, category, volume, pitch); }

    /**
     * Also empty; in Minecraft the world spawns the particle.
     */
    default void addParticle(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) { }

    default void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) { addParticle(particle, x, y, z, dx, dy, dz); }
}
