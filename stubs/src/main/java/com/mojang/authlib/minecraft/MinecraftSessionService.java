// Stand-in for Minecraft/Forge's com.mojang.authlib.minecraft.MinecraftSessionService, not the real class: only the members RSMC uses.
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;

public interface MinecraftSessionService {
    GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure);
}
