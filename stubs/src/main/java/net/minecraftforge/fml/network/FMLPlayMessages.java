// Stand-in for Forge's net.minecraftforge.fml.network.FMLPlayMessages, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.network;

public class FMLPlayMessages {
    /** The message that spawns a modded entity on the client. */
    public static class SpawnEntity {
    }
}
