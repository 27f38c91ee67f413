// Stand-in for Minecraft/Forge's net.minecraft.client.entity.player.AbstractClientPlayerEntity, not the real class: only the members RSMC uses.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.World;

public class AbstractClientPlayerEntity extends net.minecraft.entity.player.PlayerEntity {
    /**
     * Takes any World here; vanilla takes a ClientWorld.
     */
    public AbstractClientPlayerEntity(World world, GameProfile profile) { super(world, profile); }
}
