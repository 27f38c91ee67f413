/*
 * Builds skill leaderboard rows from the entries returned by getAllPlayerData(false), giving each
 * a display name. getLeaderboardElements reaches the server through the requesting player, asks
 * the caller's getData for a level and experience pair per entry, and relies on getGameProfile for
 * names, which tries the server's profile cache before the session service.
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.data.PlayerKey
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.getAllPlayerData
import com.teltavel.rsmc.screen.skills.leaderboard.LeaderboardElement
import com.teltavel.rsmc.skill.SkillSet
import com.mojang.authlib.GameProfile
import com.mojang.authlib.minecraft.MinecraftSessionService
import java.util.UUID
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.server.MinecraftServer
import net.minecraft.server.management.PlayerProfileCache

object Leaderboards {
    enum class Type(val key: String) {
        LEVEL("level"), EXPERIENCE("experience")
    }

    /**
     * Returns an empty list when no player is given or no data loads; otherwise one row per stored
     * entry, named by the UUID string when no profile name is found.
     */
    fun getLeaderboardElements(player: ServerPlayerEntity?, getData: (SkillSet) -> Pair<Int, Double>): List<LeaderboardElement> {
        val server = player?.field_71133_b ?: return emptyList()
        val allPlayerData = getAllPlayerData(false) ?: return emptyList()
        val profileCache = server.func_152358_ax()
        val sessionService = server.func_147130_as()

        return allPlayerData.map { (playerKey, rsmcData) ->
            val uuid = playerKey.uuid
            val gameProfile = getGameProfile(profileCache, sessionService, uuid)
            val (skillLevel, skillExperience) = getData(rsmcData.skills)

            LeaderboardElement(
                uuid,
                gameProfile.name ?: uuid.toString(),
                skillLevel,
                skillExperience
            )
        }
    }

    private fun getGameProfile(
        cache: PlayerProfileCache,
        service: MinecraftSessionService,
        uuid: UUID
    ): GameProfile {

        // Only a cache miss costs a session-service look-up, and a named result is put back in the
        // cache so later calls can find it there.
        var profile = cache.func_152652_a(uuid)
        if (profile == null) {
            profile = service.fillProfileProperties(GameProfile(uuid, null), false)
            // A failed look-up has no name, and the cache keeps profiles by name
            if (profile.name != null) cache.func_152649_a(profile)
        }

        return profile
    }
}
