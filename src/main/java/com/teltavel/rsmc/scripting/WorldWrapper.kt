/*
 * Gives scripts access to a World through string registry ids and plain coordinates, holding no
 * state beyond the wrapped world. Queries read block state, biome, height and weather directly.
 * Setters look up blocks, sounds and particles in the Forge registries and return without effect
 * when an id is unknown. Entity queries wrap each result with getWrapped and optionally keep only
 * entities carrying a given tag. harvestBlock runs in a fixed order: skill requirement, Forge
 * break event, removal, drops, then experience.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.item.getBreakRequirement
import java.util.UUID
import net.minecraft.block.Block
import net.minecraft.entity.Entity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.particles.IParticleData
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.ResourceLocation
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.gen.Heightmap
import net.minecraft.world.server.ServerWorld
import net.minecraftforge.common.ForgeHooks
import net.minecraftforge.registries.ForgeRegistries

class WorldWrapper(
    val world: World
) {
    val time: Long
        get() = world.gameTime

    fun getBlockName(x: Int, y: Int, z: Int): String {
        val blockState = world.getBlockState(BlockPos(x, y, z))
        val block = blockState.block
        return block.registryName.toString()
    }

    fun getTopBlock(x: Int, z: Int): Int {
        // Reads the WORLD_SURFACE heightmap at the column, so any non-air block counts as the
        // surface.
        return world.getHeight(Heightmap.Type.WORLD_SURFACE, x, z)
    }

    fun getBlock(x: Int, y: Int, z: Int): Block {
        return world.getBlockState(BlockPos(x, y, z)).block
    }

    fun setBlock(x: Int, y: Int, z: Int, id: String) {
        // Block changes happen only on the logical server, and an unregistered id changes nothing.
        if (world.isRemote) return
        val block = ForgeRegistries.BLOCKS.getValue(ResourceLocation(id)) ?: return

        world.setBlockState(BlockPos(x, y, z), block.defaultState)
    }

    fun getBiomeAt(x: Int, y: Int, z: Int): String {
        val biome = world.getBiome(BlockPos(x, y, z))
        return biome.registryName.toString()
    }

    fun isRaining() = world.isRaining

    fun isRemote() = world.isRemote

    fun setRainAndThunder(duration: Int, rain: Boolean, thunder: Boolean) {
        val worldinfo = world.worldInfo
        // Clear-weather time is zeroed so it does not override the rain and thunder timers, which
        // both receive the same duration.
        worldinfo.clearWeatherTime = 0
        worldinfo.rainTime = duration
        worldinfo.isRaining = rain
        worldinfo.thunderTime = duration
        worldinfo.isThundering = thunder
    }

    fun setClearWeather(duration: Int) {
        // Zeroes every weather timer and flag first; clearWeatherTime is set afterwards because
        // this call resets it to 0.
        setRainAndThunder(0, false, false)

        val worldinfo = world.worldInfo
        worldinfo.clearWeatherTime = duration
    }

    fun setTime(time: Int) {
        val server = world.server ?: return
        // Changes every world on the server, not just this one; for example setTime(30000) gives
        // 30000 % 24000 = 6000, while a negative input stays negative.
        server.worlds.forEach { it.dayTime = time % 24000L }
    }


    fun addTime(time: Int) {
        val server = world.server ?: return
        // Wraps within one day: a dayTime of 23000 plus 2000 becomes 25000 % 24000 = 1000.
        server.worlds.forEach { it.dayTime = (it.dayTime + time) % 24000L }
    }

    fun playSound(sound: String, x: Double, y: Double, z: Double, volume: Float, pitch: Float) {
        val soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation(sound)) ?: return

        world.playSound(
            x,
            y,
            z,
            soundEvent,
            SoundCategory.MASTER,
            volume,
            pitch,
            false
        )
    }

    fun getEntityByUniqueId(id: String): EntityWrapper? {
        // A client world fails the cast and yields null; a malformed id makes UUID.fromString
        // throw.
        val entity = (world as? ServerWorld)?.getEntityByUuid(UUID.fromString(id)) ?: return null

        return entity.getWrapped()
    }

    fun getEntitiesInRegion(x1: Double, y1: Double, z1: Double, x2: Double, y2: Double, z2: Double, tag: String?): List<EntityWrapper> {
        // Works with the two corners in either order, because the box takes the minimum and
        // maximum of each axis.
        val aab = AxisAlignedBB(x1, y1, z1, x2, y2, z2)

        return this.world.getEntitiesWithinAABB(Entity::class.java, aab)
            .map {
                it.getWrapped()
            }
            .let { entities ->
                tag?.let { entities.filter { it.tags.contains(tag) } } ?:
                entities
            }
    }


    fun getNearbyEntities(x: Double, y: Double, z: Double, radius: Double, tag: String?): List<EntityWrapper> {
        val center = AxisAlignedBB(x, y, z, x, y, z)
        // Grows a zero-size box by the radius on each side, so the search covers a cube with side
        // 2 × radius, corners included, rather than a sphere.
        val area = center.grow(radius, radius, radius)

        return this.world.getEntitiesWithinAABB(Entity::class.java, area)
            .map { it.getWrapped() }
            .let { list ->
                tag?.let { list.filter { it.tags.contains(tag) } } ?:
                list
            }
    }

    fun getClosestEntity(x: Double, y: Double, z: Double, radius: Double, tag: String?): EntityWrapper? {
        // Compares squared distances to the point, returning null when nothing matches and the
        // first entity on a tie.
        return this.getNearbyEntities(x, y, z, radius, tag).minByOrNull { entity -> entity.entity.getDistanceSq(x, y, z) }
    }

    fun spawnParticle(name: String, x1: Double, y1: Double, z1: Double, x2: Double, y2: Double, z2: Double) {
        // Registry entries that are not themselves IParticleData make the method return silently;
        // the last three arguments are passed to addParticle as speeds.
        val particle = ForgeRegistries.PARTICLE_TYPES.getValue(ResourceLocation(name)) as? IParticleData ?: return

        world.addParticle(particle, x1, y1, z1, x2, y2, z2)
    }

    fun spawnEntity(entity: EntityWrapper) {
        if(!world.isRemote) {
            world.addEntity(entity.entity)
        }
    }

    fun getBlockHardness(entity: EntityWrapper, x: Int, y: Int, z: Int): Float {
        val blockState = world.getBlockState(BlockPos(x, y, z))

        // Players get a hardness relative to their held tool and state, while other entities get
        // the block's raw hardness.
        return if(entity is PlayerWrapper) {
            blockState.getPlayerRelativeBlockHardness(entity.player, world, BlockPos(x, y, z))
        } else {
            blockState.getBlockHardness(world, BlockPos(x, y, z))
        }
    }

    fun harvestBlock(entity: EntityWrapper, x: Int, y: Int, z: Int): Boolean {
        val player = (entity as? PlayerWrapper)?.player ?: return false
        val pos = BlockPos(x, y, z)

        // Get block data
        val state = world.getBlockState(pos)
        val block = state.block
        // The tile entity is captured before removal so that harvestBlock can still use it for
        // drops.
        val tileEntity = world.getTileEntity(pos)

        // Check if the player has the required level with the required skill
        val requirement = getBreakRequirement(block)
        if (requirement != null) {
            // The requirement is checked on both sides, so the client also refuses blocks the
            // player may not break.
            if(!requirement.checkAndNotify(player)) return false
        }

        // Stop early if world is remote
        if (world.isRemote) return true

        // Setup
        val serverPlayer = player as ServerPlayerEntity
        val controller = serverPlayer.interactionManager

        // Trigger event
        val xp = ForgeHooks.onBlockBreakEvent(world, controller.gameType, serverPlayer, pos)
        // A result of -1 means the break event was cancelled, and the block stays in place.
        if (xp == -1) {
            return false
        } else {
            // Remove block from world
            world.removeBlock(pos, false)
        }

        // Harvest block
        state.block.harvestBlock(world, player, pos, state, tileEntity, serverPlayer.heldItemMainhand)

        // Drop experience
        if (xp > 0) {
            state.block.dropXpOnBlockBreak(world, pos, xp)
        }

        return true
    }


    fun getTileEntity(x: Int, y: Int, z: Int): TileEntity? {
        return world.getTileEntity(BlockPos(x, y, z))
    }
}
