// Stand-in for Minecraft/Forge's net.minecraft.tileentity.SkullTileEntity, not the real class: only the members RSMC uses.
package net.minecraft.tileentity;

import com.mojang.authlib.GameProfile;

public class SkullTileEntity extends TileEntity {
    public SkullTileEntity() { super(null); }

    /** The profile with its skin filled in (as given, here). */
    public static GameProfile updateGameProfile(GameProfile profile) { return profile; }
    public static GameProfile func_174884_b(GameProfile profile) { return updateGameProfile(profile); }
}
