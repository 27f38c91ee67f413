// Stand-in for Minecraft/Forge's net.minecraft.world.World, not the real class: only the members RSMC uses.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.FlatGenerationSettings;
import net.minecraft.world.gen.FlatLayerInfo;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.storage.WorldInfo;

/** A world kept in maps: block states by position (a flat dimension's layers, else air, where unset), tile entities by position, entities by id. */
public class World implements IWorld {
    public final boolean isRemote;
    public final boolean field_72995_K;
    public final Random rand = new Random();
    public final Random field_73012_v = rand;
    public final Dimension dimension;
    public final Dimension field_73011_w;
    protected final WorldInfo worldInfo;
    public float field_73004_o;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private Biome biome;
    private List<Block> ground;
    /** Scheduled block ticks: position to (block, game time due). */
    private final Map<BlockPos, Map.Entry<Block, Long>> scheduledTicks = new LinkedHashMap<>();
    private final ITickList<Block> pendingBlockTicks = new ITickList<Block>() {
        @Override public boolean isTickScheduled(BlockPos pos, Block block) {
            Map.Entry<Block, Long> e = scheduledTicks.get(pos);
            return e != null && e.getKey() == block;
        }

        @Override public void scheduleTick(BlockPos pos, Block block, int delay) {
            if (!isTickScheduled(pos, block)) scheduledTicks.put(pos.toImmutable(), new java.util.AbstractMap.SimpleEntry<>(block, getGameTime() + delay));
        }
    };

    public World(WorldInfo worldInfo, DimensionType type, boolean isRemote) {
        this.worldInfo = worldInfo;
        this.isRemote = isRemote;
        this.field_72995_K = isRemote;
        this.dimension = type == null ? null : type.create(this);
        this.field_73011_w = dimension;
    }

    @Override public boolean isRemote() { return isRemote; }
    @Override public World getWorld() { return this; }
    @Override public Random getRandom() { return rand; }
    @Override public WorldInfo getWorldInfo() { return worldInfo; }
    @Override public Dimension getDimension() { return dimension; }
    public MinecraftServer getServer() { return null; }

    // Time and weather
    public long getGameTime() { return worldInfo.getGameTime(); }
    public long func_82737_E() { return getGameTime(); }
    public long getDayTime() { return worldInfo.getDayTime(); }
    public long func_72820_D() { return getDayTime(); }
    public void setDayTime(long time) { worldInfo.setDayTime(time); }
    public void func_72877_b(long time) { setDayTime(time); }
    public boolean isRaining() { return worldInfo.isRaining(); }
    public boolean func_72896_J() { return isRaining(); }
    /**
     * Day here is day time mod 24000 below 13000, so 12999 is day and 13000 is night. The game
     * goes instead by how far the sky light has dimmed, and rain changes that too.
     */
    public boolean isDaytime() { return getDayTime() % 24000L < 13000L; }
    public BlockPos getSpawnPoint() { return new BlockPos(worldInfo.getSpawnX(), worldInfo.getSpawnY(), worldInfo.getSpawnZ()); }
    public BlockPos func_175694_M() { return getSpawnPoint(); }

    /** Block ticks scheduled for later (Block.tick runs when due, if the block is still there). */
    public ITickList<Block> getPendingBlockTicks() { return pendingBlockTicks; }
    public ITickList<Block> func_205220_G_() { return getPendingBlockTicks(); }

    /** One game tick: time, due block ticks, tickable tile entities, entities. */
    public void tick() {
        worldInfo.setGameTime(worldInfo.getGameTime() + 1);
        // Day time goes up on every tick here. The game leaves it still while the doDaylightCycle
        // gamerule is off.
        worldInfo.setDayTime(worldInfo.getDayTime() + 1);
        for (Map.Entry<BlockPos, Map.Entry<Block, Long>> e : new ArrayList<>(scheduledTicks.entrySet())) {
            if (e.getValue().getValue() > getGameTime()) continue;
            scheduledTicks.remove(e.getKey());
            BlockState state = getBlockState(e.getKey());
            if (state.func_177230_c() == e.getValue().getKey()) state.func_177230_c().func_196267_b(state, this, e.getKey(), rand);
        }
        for (TileEntity te : new ArrayList<>(tileEntities.values())) {
            if (!te.isRemoved() && te instanceof ITickableTileEntity) ((ITickableTileEntity) te).func_73660_a();
        }
        for (Entity e : new ArrayList<>(entities.values())) {
            if (e.func_70089_S() || !e.field_70128_L) e.func_70071_h_();
        }
    }

    /** The random block ticks of one game tick, for the blocks that tick randomly (all stored blocks, each with chance 3/4096). */
    public void randomTick() {
        // Only stored positions are tried, so flat ground layers never tick randomly. The rate is
        // fixed at 3 in 4096. The game reads the randomTickSpeed gamerule (3 by default) and tries
        // that many random positions in each 16×16×16 section.
        for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks.entrySet())) {
            BlockState state = e.getValue();
            if (state.ticksRandomly() && rand.nextInt(4096) < 3) state.func_177230_c().func_196265_a(state, this, e.getKey(), rand);
        }
    }

    // Blocks
    @Override public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        // A y below 0 or past the build limit gives plain air here and has no height cap. The game
        // gives void air outside its build height.
        return state != null ? state : pos.getY() >= 0 && pos.getY() < ground().size() ? ground().get(pos.getY()).getDefaultState() : Blocks.AIR.getDefaultState();
    }

    /** The layers a flat dimension's chunk generator lays from y=0 up (none for other dimensions): the block at a position never set. */
    private List<Block> ground() {
        if (ground == null) {
            ground = new ArrayList<>();
            ChunkGenerator<?> generator = dimension == null ? null : dimension.func_186060_c();
            if (generator != null && generator.getSettings() instanceof FlatGenerationSettings) {
                for (FlatLayerInfo layer : ((FlatGenerationSettings) generator.getSettings()).func_82650_c())
                    for (int i = 0; i < layer.getLayerCount(); i++) ground.add(layer.getBlock());
            }
        }
        return ground;
    }

    /**
     * The flags are not read. No neighbour or client updates are sent, and neither the old block's
     * onReplaced nor the new block's onBlockAdded runs, unlike the game. Only the tile entity at
     * the position is swapped.
     */
    @Override public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        BlockPos key = pos.toImmutable();
        if (state.isAir() && (key.getY() < 0 || key.getY() >= ground().size())) blocks.remove(key);
        else blocks.put(key, state);
        if (old.func_177230_c() != state.func_177230_c() || !state.func_177230_c().hasTileEntity(state)) {
            TileEntity te = tileEntities.remove(key);
            if (te != null) te.func_145843_s();
            if (state.func_177230_c().hasTileEntity(state)) {
                TileEntity created = state.func_177230_c().createTileEntity(state, this);
                if (created != null) setTileEntity(key, created);
            }
        }
        return true;
    }
    public boolean setBlockState(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }
    public boolean func_175656_a(BlockPos pos, BlockState state) { return setBlockState(pos, state); }

    /**
     * The position always becomes air here. The game leaves the fluid that was there, so a
     * waterlogged block becomes water.
     */
    @Override public boolean removeBlock(BlockPos pos, boolean isMoving) { return func_180501_a(pos, Blocks.AIR.getDefaultState(), 3); }

    /**
     * dropBlock is ignored, and no break effect or drop happens here. The game shows the break,
     * drops items when asked and leaves any fluid in place of air.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        if (getBlockState(pos).isAir()) return false;
        return func_180501_a(pos, Blocks.AIR.getDefaultState(), 3);
    }
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) { return destroyBlock(pos, dropBlock); }

    public void notifyBlockUpdate(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) { notifyBlockUpdate(pos, oldState, newState, flags); }

    /** Every position set to a block that isn't air, or to air over the ground. */
    public Collection<BlockPos> getBlockPositions() { return new ArrayList<>(blocks.keySet()); }

    @Override public int getHeight(Heightmap.Type type, int x, int z) {
        int top = 0;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() != x || p.getZ() != z) continue;
            Material m = e.getValue().func_185904_a();
            // Only stored positions count, so flat ground layers add nothing, and an empty column
            // gives 0. Every type but the ocean-floor ones counts any block that isn't air. In the
            // game, the motion-blocking types count only blocks that block movement or hold fluid.
            boolean counts = type == Heightmap.Type.OCEAN_FLOOR || type == Heightmap.Type.OCEAN_FLOOR_WG ? m.blocksMovement() : m != Material.AIR;
            if (counts) top = Math.max(top, p.getY() + 1);
        }
        return top;
    }

    /**
     * Light is 15 by day and 4 by night, whatever the position. The game works it out from sky and
     * block light.
     */
    @Override public int getLight(BlockPos pos) { return isDaytime() ? 15 : 4; }
    /** The world's one biome: plains unless set. */
    public Biome getBiome(BlockPos pos) { return biome != null ? biome : net.minecraft.world.biome.Biomes.field_76772_c; }
    public void setBiome(Biome biome) { this.biome = biome; }

    /** Whether no block that blocks movement overlaps the box. */
    public boolean areCollisionShapesEmpty(AxisAlignedBB box) {
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++)
            for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++)
                for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    for (AxisAlignedBB b : getBlockState(p).func_196952_d(this, p).toBoundingBoxList()) {
                        if (b.offset(p).intersects(box)) return false;
                    }
                }
        return true;
    }
    public boolean func_217351_c(AxisAlignedBB box) { return areCollisionShapesEmpty(box); }

    /** The first block along the segment whose shape the segment enters; a miss at the end otherwise. */
    public BlockRayTraceResult rayTraceBlocks(RayTraceContext context) {
        Vec3d start = context.getStartVec(), end = context.getEndVec();
        double len = Math.sqrt(start.squareDistanceTo(end));
        int steps = Math.max(1, (int) Math.ceil(len * 4));
        for (int i = 0; i <= steps; i++) {
            Vec3d at = start.add(end.subtract(start).scale((double) i / steps));
            BlockPos p = new BlockPos(at);
            BlockState state = getBlockState(p);
            VoxelShape shape = context.getBlockMode() == RayTraceContext.BlockMode.COLLIDER ? state.func_196952_d(this, p) : state.getShape(this, p);
            for (AxisAlignedBB b : shape.toBoundingBoxList()) {
                java.util.Optional<Vec3d> hit = b.offset(p).rayTrace(start, end);
                // The face is always UP here, and the context's fluid mode is never read. The game
                // reports the face that the segment enters.
                if (hit.isPresent()) return new BlockRayTraceResult(hit.get(), net.minecraft.util.Direction.UP, p, false);
            }
        }
        return BlockRayTraceResult.createMiss(end, net.minecraft.util.Direction.UP, new BlockPos(end));
    }
    public BlockRayTraceResult func_217299_a(RayTraceContext context) { return rayTraceBlocks(context); }

    // Tile entities
    @Override public TileEntity getTileEntity(BlockPos pos) { return tileEntities.get(pos); }
    public void setTileEntity(BlockPos pos, TileEntity te) {
        te.setWorld(this);
        te.setPos(pos);
        te.validate();
        TileEntity old = tileEntities.put(pos.toImmutable(), te);
        if (old != null && old != te) old.func_145843_s();
        te.onLoad();
    }
    public void func_175690_a(BlockPos pos, TileEntity te) { setTileEntity(pos, te); }
    public void removeTileEntity(BlockPos pos) {
        TileEntity te = tileEntities.remove(pos);
        if (te != null) te.func_145843_s();
    }
    public void func_175713_t(BlockPos pos) { removeTileEntity(pos); }
    public Collection<TileEntity> getTileEntities() { return new ArrayList<>(tileEntities.values()); }

    // Entities
    @Override public boolean addEntity(Entity entity) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinWorldEvent(entity, this))) return false; // Forge hook
        entity.setWorld(this);
        entity.field_70128_L = false;
        entities.put(entity.func_145782_y(), entity);
        return true;
    }
    /** Takes the entity out of this world's list (Entity.remove calls this). */
    public void removeEntity(Entity entity) { entities.remove(entity.func_145782_y(), entity); }
    public Entity getEntityByID(int id) { return entities.get(id); }
    public Entity func_73045_a(int id) { return getEntityByID(id); }
    public Entity getEntityByUuid(UUID id) {
        for (Entity e : entities.values()) if (e.func_110124_au().equals(id)) return e;
        return null;
    }
    public Collection<Entity> getAllEntities() { return new ArrayList<>(entities.values()); }
    public List<? extends PlayerEntity> getPlayers() {
        List<PlayerEntity> l = new ArrayList<>();
        for (Entity e : entities.values()) if (e instanceof PlayerEntity) l.add((PlayerEntity) e);
        return l;
    }
    @Override public PlayerEntity getPlayerByUuid(UUID id) {
        for (PlayerEntity p : getPlayers()) if (p.func_110124_au().equals(id)) return p;
        return null;
    }

    @Override public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> l = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (clazz.isInstance(e) && e.func_174813_aQ().intersects(box)) {
                T t = clazz.cast(e);
                if (filter == null || filter.test(t)) l.add(t);
            }
        }
        return l;
    }

    @Override public List<Entity> getEntitiesInAABBexcluding(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
        List<Entity> l = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (e != except && e.func_174813_aQ().intersects(box) && (filter == null || filter.test(e))) l.add(e);
        }
        return l;
    }

    // Sound and particles do nothing here
    public void playSound(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) { }
    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) { playSound(player, x, y, z, sound, category, volume, pitch); }
    public void playSound(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) { }
    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) { playSound(x, y, z, sound, category, volume, pitch, distanceDelay); }
    /** On a client world the particle goes to the client's particle manager (it is not drawn); a server world shows none. */
    public void addParticle(IParticleData particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        if (field_72995_K) net.minecraft.client.Minecraft.func_71410_x().field_71452_i.func_199280_a(particle, x, y, z, dx, dy, dz);
    }
    @Override public void addParticle(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) { addParticle(particle, false, x, y, z, dx, dy, dz); }
    public void func_195590_a(IParticleData particle, boolean force, double x, double y, double z, double dx, double dy, double dz) { addParticle(particle, force, x, y, z, dx, dy, dz); }
}
