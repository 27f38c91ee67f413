// Stand-in for Minecraft/Forge's net.minecraft.tileentity.ITickableTileEntity, not the real class: only the members RSMC uses.
package net.minecraft.tileentity;

/** A tile entity the world ticks each game tick: the world calls func_73660_a. */
public interface ITickableTileEntity {
    /**
     * Empty by default here; in the game tick is abstract and each tickable tile entity must
     * supply it.
     */
    default void tick() { }

    default void func_73660_a() { tick(); }
}
