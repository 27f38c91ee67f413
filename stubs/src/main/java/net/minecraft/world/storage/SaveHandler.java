// Stand-in for Minecraft/Forge's net.minecraft.world.storage.SaveHandler, not the real class: only the members RSMC uses.
package net.minecraft.world.storage;

import java.io.File;

/** Where a world's files go. */
public class SaveHandler {
    private final File worldDirectory;

    public SaveHandler(File worldDirectory) { this.worldDirectory = worldDirectory; }

    public File getWorldDirectory() { return worldDirectory; }
    public File func_75765_b() { return getWorldDirectory(); }
}
