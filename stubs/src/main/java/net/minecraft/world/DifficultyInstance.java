// Stand-in for Minecraft/Forge's net.minecraft.world.DifficultyInstance, not the real class: only the members RSMC uses.
package net.minecraft.world;

public class DifficultyInstance {
    private final float additionalDifficulty;

    /**
     * Given directly; Minecraft computes it from difficulty and time.
     */
    public DifficultyInstance(float additionalDifficulty) { this.additionalDifficulty = additionalDifficulty; }

    public float getAdditionalDifficulty() { return additionalDifficulty; }
}
