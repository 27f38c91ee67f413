// Stand-in for Minecraft/Forge's net.minecraft.server.management.PlayerProfileCache, not the real class: only the members RSMC uses.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** The server's known player profiles, by name and by id. */
public class PlayerProfileCache {
    private final Map<String, GameProfile> byName = new HashMap<>();
    private final Map<UUID, GameProfile> byId = new HashMap<>();

    /** addEntry */
    public void func_152649_a(GameProfile profile) {
        byName.put(profile.getName().toLowerCase(Locale.ROOT), profile);
        byId.put(profile.getId(), profile);
    }

    /** getProfileByUUID: null when unknown */
    public GameProfile func_152652_a(UUID id) {
        return byId.get(id);
    }
}
