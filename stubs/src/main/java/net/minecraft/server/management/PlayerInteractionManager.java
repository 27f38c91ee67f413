// Stand-in for Minecraft/Forge's net.minecraft.server.management.PlayerInteractionManager, not the real class: only the members RSMC uses.
package net.minecraft.server.management;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;

public class PlayerInteractionManager {
    public ServerWorld world;
    public ServerPlayerEntity player;
    private GameType gameType = GameType.SURVIVAL;

    public PlayerInteractionManager(ServerWorld world) { this.world = world; }

    public GameType getGameType() { return gameType; }
    public void setGameType(GameType type) {
        this.gameType = type;
        // Only sets creative; the game also sets flight and invulnerability abilities.
        if (player != null) player.field_71075_bZ.field_75098_d = type.isCreative();
    }
}
