// Stand-in for Minecraft/Forge's net.minecraft.client.entity.player.RemoteClientPlayerEntity, not the real class: only the members RSMC uses.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.World;

public class RemoteClientPlayerEntity extends AbstractClientPlayerEntity {
    /**
     * Takes any World here; vanilla takes a ClientWorld.
     */
    public RemoteClientPlayerEntity(World world, GameProfile profile) { super(world, profile); }
}
