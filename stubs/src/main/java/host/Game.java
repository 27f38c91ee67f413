// The stand-in host's part: the calls Minecraft makes when a player acts, so tests drive a job the way the game does.
package host;

import java.util.List;
import java.util.Random;
import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.placement.ChanceConfig;
import net.minecraft.world.gen.placement.CountRangeConfig;
import net.minecraft.world.gen.placement.FrequencyConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public final class Game {
    private Game() {
    }

    /** The player's command source, at the player's permission level. */
    public static CommandSource commandSource(ServerPlayerEntity player) {
        return new CommandSource(player, player.server, player.getPermissionLevel());
    }

    /** Runs a typed command as the player (a leading '/' is dropped); what the player is told lands in its messages. */
    public static int command(ServerPlayerEntity player, String command) {
        return player.server.getCommandManager().handleCommand(commandSource(player), command);
    }

    /**
     * Right-click on a block face: PlayerInteractEvent.RightClickBlock, then the block's onBlockActivated,
     * then (if the block did nothing) the held item used on the block, which may place a block.
     */
    public static ActionResultType rightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
        World world = player.field_70170_p;
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos, face))) return ActionResultType.PASS;
        BlockRayTraceResult hit = new BlockRayTraceResult(new Vec3d(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), face, pos, false);
        ItemStack stack = player.func_184586_b(hand);
        // The game also honours the event's useBlock and useItem and first runs onItemUseFirst;
        // this skips them.
        if (!player.func_70093_af() || stack.func_190926_b()) {
            BlockState state = world.func_180495_p(pos);
            if (state.func_177230_c().func_220051_a(state, world, pos, player, hand, hit)) return ActionResultType.SUCCESS;
        }
        if (stack.func_190926_b()) return ActionResultType.PASS;
        return ForgeHooks.onPlaceItemIntoWorld(new ItemUseContext(player, hand, hit));
    }

    /**
     * Breaks a block as the player, as mining does: PlayerInteractEvent.LeftClickBlock, PlayerEvent.BreakSpeed
     * (a cancelled or zero speed, or a block's relative hardness of zero or less, never breaks it), BlockEvent.BreakEvent, then removal and the block's harvest
     * (drops) unless creative.
     */
    public static boolean breakBlock(ServerPlayerEntity player, BlockPos pos) {
        World world = player.field_70170_p;
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, Direction.UP))) return false;
        if (!player.func_184812_l_()) {
            PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(player, world.func_180495_p(pos), 1.0F, pos);
            if (MinecraftForge.EVENT_BUS.post(speed) || speed.getNewSpeed() <= 0.0F) return false;
            if (world.func_180495_p(pos).func_185903_a(player, world, pos) <= 0.0F) return false;
        }
        int xp = ForgeHooks.onBlockBreakEvent(world, player.interactionManager.getGameType(), player, pos);
        if (xp == -1) return false;
        BlockState state = world.func_180495_p(pos);
        TileEntity te = world.func_175625_s(pos);
        // Unlike the game, the tool takes no damage, the event's experience never drops, and
        // removedByPlayer is skipped.
        boolean removed = world.removeBlock(pos, false);
        if (!removed || player.func_184812_l_()) return removed;
        ItemStack tool = player.func_184614_ca().func_77946_l();
        if (player.canHarvestBlock(state)) state.func_177230_c().func_180657_a(world, player, pos, state, te, tool);
        return true;
    }

    /** Right-click with the held item in the air: PlayerInteractEvent.RightClickItem, then the item's onItemRightClick. */
    public static ActionResultType useItem(PlayerEntity player, Hand hand) {
        // The game checks the item cooldown first; this does not.
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand))) return ActionResultType.PASS;
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b()) return ActionResultType.PASS;
        ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(player.field_70170_p, player, hand);
        player.func_184611_a(hand, result.getResult());
        return result.getType();
    }

    /** Left-click on an entity: the player's attack with the held item (LivingAttackEvent, LivingHurtEvent, damage). */
    public static void attack(PlayerEntity player, Entity target) {
        player.func_71059_n(target);
    }

    /**
     * Right-click on an entity: PlayerInteractEvent.EntityInteractSpecific (at a point of it), then, as the
     * game's second interaction, EntityInteract.
     */
    public static ActionResultType interact(PlayerEntity player, Entity target, Hand hand) {
        Vec3d at = new Vec3d(0.0, target.func_213302_cg() / 2.0, 0.0);
        // Unlike the game, neither event is followed by the entity's or the item's own
        // interaction.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, hand, target, at));
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, hand, target))) return ActionResultType.SUCCESS;
        return ActionResultType.PASS;
    }

    /** A click on a slot of the player's open container (slotClick). */
    public static ItemStack clickSlot(PlayerEntity player, int slotId, int dragType, ClickType clickType) {
        return player.field_71070_bA.func_184996_a(slotId, dragType, clickType, player);
    }

    /** One game tick of the world: time, tickable tile entities, entities (LivingUpdateEvent for the living), between the WorldTickEvents. */
    public static void tick(World world) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
        world.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
    }

    /**
     * Decorates a chunk as chunk generation does: each generation stage's configured features of the biome at the chunk's
     * middle, each from its own seed (the stand-in world's seed is 0), placed at the positions its placement gives.
     */
    public static void decorate(World world, int chunkX, int chunkZ) {
        BlockPos corner = new BlockPos(chunkX * 16, 0, chunkZ * 16);
        Biome biome = world.func_180494_b(corner.add(8, 8, 8));
        Random rand = new Random(0L);
        long seed = corner.getX() * (rand.nextLong() | 1L) + corner.getZ() * (rand.nextLong() | 1L);
        for (GenerationStage.Decoration stage : GenerationStage.Decoration.values()) {
            List<ConfiguredFeature<?>> features = biome.func_203607_a(stage);
            for (int i = 0; i < features.size(); i++) {
                rand.setSeed(seed + i + 10000L * stage.ordinal());
                place(world, rand, corner, features.get(i));
            }
        }
    }

    /** count_range: count times at a height in its range; count_heightmap: count times on the surface; chance_heightmap: one time in chance there. */
    private static <FC extends IFeatureConfig> void place(World world, Random rand, BlockPos corner, ConfiguredFeature<FC> feature) {
        Object config = feature.placementConfig;
        CountRangeConfig range = feature.placement == Placement.field_215028_n ? (CountRangeConfig) config : null;
        int count = range != null ? range.count : feature.placement == Placement.field_215016_b ? ((FrequencyConfig) config).count : rand.nextFloat() < 1.0F / ((ChanceConfig) config).chance ? 1 : 0;
        for (int i = 0; i < count; i++) {
            // The game's count_range draws x, z, then height; this draws x, height, z, so
            // positions differ for one seed.
            BlockPos pos = range != null ? corner.add(rand.nextInt(16), rand.nextInt(range.maximum - range.topOffset) + range.bottomOffset, rand.nextInt(16))
                : world.func_205770_a(Heightmap.Type.MOTION_BLOCKING, corner.add(rand.nextInt(16), 0, rand.nextInt(16)));
            feature.feature.func_212245_a(world, new ChunkGenerator<>(), rand, pos, feature.config);
        }
    }
}
