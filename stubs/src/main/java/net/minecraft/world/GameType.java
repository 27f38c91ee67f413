// Stand-in for Minecraft/Forge's net.minecraft.world.GameType, not the real class: only the members RSMC uses.
package net.minecraft.world;

public enum GameType {
    NOT_SET, SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    public boolean isCreative() { return this == CREATIVE; }
    public boolean func_77145_d() { return isCreative(); }
}
