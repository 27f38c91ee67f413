// Stand-in for Minecraft/Forge's net.minecraft.world.storage.WorldInfo, not the real class: only the members RSMC uses.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.GameType;
import net.minecraft.world.dimension.DimensionType;

/** A save's settings and state: name, spawn, weather, time, and per-dimension data. */
public class WorldInfo {
    private final Map<Integer, CompoundNBT> dimensionData = new HashMap<>();
    private String worldName = "world";
    private int spawnX, spawnY = 64, spawnZ;
    private long gameTime;
    private long dayTime;
    private boolean raining;
    private int rainTime;
    private boolean thundering;
    private int thunderTime;
    private int clearWeatherTime;
    private GameType gameType = GameType.SURVIVAL;

    public CompoundNBT getDimensionData(DimensionType type) {
        // A missing entry is made and stored in this stub, so changes to the returned tag stay,
        // and a null type gets the overworld's id 0. Minecraft instead returns a fresh tag that it
        // does not keep.
        return dimensionData.computeIfAbsent(type == null ? 0 : type.getId(), k -> new CompoundNBT());
    }
    public CompoundNBT func_186347_a(DimensionType type) { return getDimensionData(type); }
    public void setDimensionData(DimensionType type, CompoundNBT data) { dimensionData.put(type == null ? 0 : type.getId(), data); }
    public void func_186345_a(DimensionType type, CompoundNBT data) { setDimensionData(type, data); }

    public String getWorldName() { return worldName; }
    public void setWorldName(String worldName) { this.worldName = worldName; }
    public int getSpawnX() { return spawnX; }
    public int getSpawnY() { return spawnY; }
    public int getSpawnZ() { return spawnZ; }
    public void setSpawn(net.minecraft.util.math.BlockPos pos) { spawnX = pos.getX(); spawnY = pos.getY(); spawnZ = pos.getZ(); }
    public long getGameTime() { return gameTime; }
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    public boolean isRaining() { return raining; }
    public void setRaining(boolean raining) { this.raining = raining; }
    public int getRainTime() { return rainTime; }
    public void setRainTime(int rainTime) { this.rainTime = rainTime; }
    public boolean isThundering() { return thundering; }
    public void setThundering(boolean thundering) { this.thundering = thundering; }
    public int getThunderTime() { return thunderTime; }
    public void setThunderTime(int thunderTime) { this.thunderTime = thunderTime; }
    public int getClearWeatherTime() { return clearWeatherTime; }
    public void setClearWeatherTime(int clearWeatherTime) { this.clearWeatherTime = clearWeatherTime; }
    public GameType getGameType() { return gameType; }
    public void setGameType(GameType gameType) { this.gameType = gameType; }
}
