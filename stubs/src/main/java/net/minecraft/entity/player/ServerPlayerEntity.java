// Stand-in for Minecraft/Forge's net.minecraft.entity.player.ServerPlayerEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer server;
    public final MinecraftServer field_71133_b;
    public final PlayerInteractionManager interactionManager;
    public final PlayerInteractionManager field_71134_c;
    public ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(this);
    private int permissionLevel;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile, PlayerInteractionManager interactionManager) {
        super(world, profile);
        this.server = server;
        this.field_71133_b = server;
        this.interactionManager = interactionManager;
        this.field_71134_c = interactionManager;
        interactionManager.player = this;
    }

    /** Each tick the open container notes its changes (detectAndSendChanges). */
    @Override public void tick() {
        super.tick();
        // Unlike Minecraft, the open container is never closed here when its canInteractWith turns
        // false.
        if (field_71070_bA != null) field_71070_bA.func_75142_b();
    }

    public ServerWorld getServerWorld() { return (ServerWorld) field_70170_p; }
    public ServerWorld func_71121_q() { return getServerWorld(); }
    @Override public MinecraftServer getServer() { return server; }

    @Override public boolean isSpectator() { return interactionManager.getGameType() == net.minecraft.world.GameType.SPECTATOR; }
    /**
     * Reads the field set by setPermissionLevel, which starts at 0, whereas Minecraft asks the
     * server's operator list.
     */
    @Override public int getPermissionLevel() { return permissionLevel; }
    /** Host side: the operator level (commands needing more are refused). */
    public void setPermissionLevel(int level) { this.permissionLevel = level; }

    /** Moves the player, into the other world if it isn't this one. */
    public void teleport(ServerWorld world, double x, double y, double z, float yaw, float pitch) {
        if (world != field_70170_p) {
            World old = field_70170_p;
            if (old != null) old.removeEntity(this);
            field_71093_bK = world.func_201675_m() == null ? field_71093_bK : world.func_201675_m().func_186058_p();
            world.func_217376_c(this);
        }
        func_70012_b(x, y, z, yaw, pitch);
    }
    public void func_200619_a(ServerWorld world, double x, double y, double z, float yaw, float pitch) { teleport(world, x, y, z, yaw, pitch); }
}
